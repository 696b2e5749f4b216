/*
 * Draws the home screen's clock panel, weather line, battery badge and layered bitmap backdrop
 * with Jetpack Compose, plus the bitmap, date, time and battery helpers they call. drawScrollPanel
 * stacks an optional shade, drawGlassLayer, an optional badge and drawLayers, moving its change
 * flags into each callee's slots. drawClockAside and drawDateTime get their text from formatTime,
 * formatDate and rememberSeconds and add weather from WeatherRepository. Each composable packs
 * per-parameter change flags into dirty ints, runs its body only when the composer's check on them
 * passes, and ends by storing an update object with the same arguments in its scope.
 */
package app.home;

import O.B_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.provider.Settings;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import remote.AppEnvironment;
import remote.BitmapDecoder;
import app.backdrop.GlassUtils;
import app.backdrop.Listener;
import app.backdrop.PathBuilder;
import app.defaults.DefaultLambdas;
import app.diagnostics.Logger;
import app.diagnostics.NetworkState;
import app.diagnostics.TransitionLambdas;
import app.policy4.SwitchPasswordVerifier;
import app.motion.DrawDateTimeUpdate;
import settings.ClockHours;
import settings.SettingsFlags;
import app.quiz3.StyledTextLambda;
import app.theme.Easings;
import app.theme.LocalHighContrast;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.weather.WeatherCondition;
import app.weather.WeatherReading;
import app.weather.WeatherRepository;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds only static members and is abstract, so it cannot be instantiated itself. Remembered
 * values throughout are rebuilt only when an input change flag is set or the slot still holds the
 * empty marker O.n_2.a.
 */
public abstract class ClockWidgetKt {
    /**
     * Black at alpha 72 of 255, about 28 percent opacity.
     */
    public static final int shadeColor = Color.argb(72, 0, 0, 0);
    /**
     * White at alpha 38 of 255, about 15 percent opacity.
     */
    public static final int highlightColor = Color.argb(38, 255, 255, 255);
    /**
     * The four spacing values are final and set once in the static block below: 26, 20, 32 and 14
     * for large, medium, extra-large and small.
     */
    public static final float largeSpacing;
    public static final float mediumSpacing;
    public static final float extraLargeSpacing;
    public static final float smallSpacing;
    /**
     * Row-major 4 by 5 matrix of 20 entries that applyColorFilter hands to ColorMatrixColorFilter;
     * a channel value of 100 becomes 0.8 × 100 + 30 = 110, and 255 becomes 234.
     */
    public static final float[] dimMatrix;
    public static final B_2 defaultLocal;

    static {
        largeSpacing = 26;
        mediumSpacing = 20;
        extraLargeSpacing = 32;
        smallSpacing = 14;
        // scales RGB by 0.8 and lifts it by 30, alpha untouched
        dimMatrix = new float[]{0.8F, 0.0F, 0.0F, 0.0F, 30.0F, 0.0F, 0.8F, 0.0F, 0.0F, 30.0F, 0.0F, 0.0F, 0.8F, 0.0F, 30.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        DefaultLambdas factory = new DefaultLambdas(26);
        defaultLocal = new B_2(factory);
    }

    /**
     * Shows the battery percentage as text next to a 22 by 11 drawn icon in one row. The icon's
     * fill switches to ThemeColors.warning at 20 percent or less, while the text always keeps the
     * passed color.
     */
    public static final void drawBattery(BatteryLevel battery, long color, O.s_2 composer, int $changed) {
        int percent = battery.percent;
        composer.d0(1416583292);
        // Each parameter owns a three-bit slot: battery adds 4 when the composer reports it
        // changed and 2 otherwise, and color adds 32 or 16. Bits passed in through $changed are
        // kept as they are.
        int dirty = $changed | (composer.g(battery) ? 4 : 2) | (composer.f(color) ? 32 : 16);
        // With battery at 2, color at 16 and no other bits, dirty & 0x13 equals 18, so the second
        // argument is false; any changed slot or a set low bit makes it true.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // 20 gives the warning color and 21 gives color; fillColor is recomputed on every run
            // and has no slot in dirty.
            long fillColor = percent <= 20 ? ThemeColors.warning : color;
            a0.g_2 centerVertically = a0.c_2.s;
            // Row policy with a spacing of 4 and centerVertically alignment.
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(4), centerVertically, composer, 54);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by xoring its upper 32 bits into the lower ones;
            // the same folding appears before every node in this class.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = composer.m();
            a0.m_2 companion = a0.m_2.a;
            a0.p_2 materialized = a0.a_2.c(composer, companion);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            // The measure policy, locals, composite key and materialized modifier are written to
            // the node in this order; the key is rewritten only when composer.S is set or the
            // stored value differs from compositeKey.
            O.b_2.F(composer, z0.j_2.f, rowPolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            // The label uses color, not fillColor, so a low battery changes only the icon.
            C.k0_2.b(percent + "%", null, K0.P_2.a(TextStyles.label, color, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                    false, 0, 0, composer, 0, 1018);
            a0.p_2 iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 22, 11);
            // colorChanged tests the color slot for the changed pattern 32, and (dirty & 0xe) == 4
            // does the same for battery; together with fillColor's own check, any of the three
            // rebuilds the draw lambda.
            boolean colorChanged = (dirty & 0x70) == 32;
            boolean invalid = composer.f(fillColor) | colorChanged | (dirty & 0xe) == 4;
            Object drawIcon = composer.Q();
            if (invalid || drawIcon == O.n_2.a) {
                // BatteryIconDraw captures both colors and the whole battery object, so a new
                // percent reaches the icon through the battery flag.
                drawIcon = new BatteryIconDraw(color, fillColor, battery, 0);
                composer.m0(drawIcon);
            }
            j4.v_2.a(iconModifier, (W3.c_2) drawIcon, composer, 6);
            // Closes the row node opened above.
            composer.q(true);
        } else {
            composer.W();
        }
        // When a scope exists, it receives a StyledTextLambda (variant 2) built from the same
        // battery, color and $changed.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StyledTextLambda(battery, color, $changed);
        }
    }

    /**
     * Wraps a NetworkPanelContent body built from onFocused, network, interactive and now into a
     * P.L_2.t call that gets onClick, modifier, focused, focusRequester, a 1.08 value and a
     * localized description. onFocused goes into the body rather than the outer call.
     */
    public static final void drawClickableClock(LocalDateTime now, NetworkState network, boolean interactive, boolean focused,
            f0.s_2 focusRequester, W3.c_2 onFocused, W3.a_2 onClick, a0.p_2 modifier, O.s_2 composer, int $changed) {
        X3.j_2.e("now", now);
        X3.j_2.e("network", network);
        X3.j_2.e("focusRequester", focusRequester);
        X3.j_2.e("onFocused", onFocused);
        X3.j_2.e("onClick", onClick);
        composer.d0(1246499359);
        // Slots in order: now 4/2, network 32/16, interactive 256/128, focused 2048/1024, then
        // focusRequester, onFocused, onClick and modifier in the next four slots. focusRequester
        // is compared only when the caller left its slot empty in $changed.
        int dirty = (composer.i(now) ? 4 : 2) | $changed | (composer.g(network) ? 32 : 16) | (composer.h(interactive) ? 256 : 128)
                | (composer.h(focused) ? 2048 : 1024);
        dirty = ((($changed & 0x6000) == 0 ? dirty | (composer.g(focusRequester) ? 16384 : 8192) : dirty)
                | (composer.i(onFocused) ? 131072 : 65536) | (composer.i(onClick) ? 1048576 : 524288)
                | (composer.g(modifier) ? 8388608 : 4194304));
        // 0x492493 covers the low bit and the unchanged bit of all eight slots; 4793490 is that
        // pattern with only the unchanged bits set, so a changed slot or the low bit makes the
        // check's second argument true.
        if (composer.T(dirty & 1, (0x492493 & dirty) != 4793490)) {
            String description = i3.r.m0(2131493023, composer);
            W.e_2 content = W.k_2.e(-1457651904, new NetworkPanelContent(onFocused, network, interactive, now), composer);
            // shifted18 & 0xe moves onClick's slot (bits 19 to 21) to slot 0 and shifted18 & 0x70
            // moves modifier to slot 1; shifted3 & 0x380 and & 0x1c00 move focused and
            // focusRequester into slots 2 and 3, matching the argument order of P.L_2.t.
            int shifted18 = dirty >> 18;
            int shifted3 = dirty >> 3;
            P.L_2.t(onClick, modifier, focused, focusRequester, 1.08F, null, null, description, content, composer,
                    shifted18 & 0x70 | (shifted18 & 0xe | 0x6006000) | shifted3 & 0x380 | shifted3 & 0x1c00, 96);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The update captures every argument and $changed in parameter order.
            scope.d = new NetworkPanelUpdate(now, network, interactive, focused, focusRequester, onFocused, onClick, modifier,
                    $changed);
        }
    }

    /**
     * Shows a localized label in color inside a 1.2-wide border with corner 4 (j4.j_2.g), then
     * a_2.g adds the values 4 and 1 around it. The text uses TextStyles.badge with fontSize,
     * weight O0.x_2.m and a 0.04 spacing value.
     */
    public static final void drawBadgeLabel(long color, a0.p_2 modifier, long fontSize, O.s_2 composer, int $changed,
            int $default) {
        composer.d0(805632554);
        int dirty;
        // The color slot is compared only when the caller left it empty in $changed.
        if (($changed & 6) == 0) {
            dirty = (composer.f(color) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The modifier slot is always set to 0x30 without a composer check, so modifier never
        // changes the skip decision; when fontSize uses its default ($default bit 4) its slot gets
        // 0x180 as well.
        int dirtyAll = dirty | 0x30;
        int fontSizeDefault = $default & 4;
        if (fontSizeDefault != 0) {
            dirtyAll = dirty | 0x1b0;
        } else if (($changed & 0x180) == 0) {
            dirtyAll |= composer.f(fontSize) ? 256 : 128;
        }
        a0.p_2 modifierValue;
        if (composer.T(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (fontSizeDefault != 0) {
                // Applied only when bit 4 of $default is set; a caller's fontSize is kept
                // otherwise.
                fontSize = O0.s_2.H(10);
            }
            String label = i3.r.m0(2131493157, composer);
            K0.P_2 style = K0.P_2.a(TextStyles.badge, color, fontSize, O0.x_2.m, O0.s_2.D(0.04), null, 0, 0L, 16777080);
            float padding = 4;
            a0.m_2 companion = a0.m_2.a;
            C.k0_2.b(label, androidx.compose.foundation.layout.a_2.g(j4.j_2.g(companion, (float) 1.2, color, B.e_2.b(padding)),
                    padding, 1), style, null, 0, false, 0, 0, composer, 0, 1016);
            // In the running branch the update object receives the companion modifier, in the
            // skipped branch the passed one.
            modifierValue = companion;
        } else {
            composer.W();
            modifierValue = modifier;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposableUpdater(color, modifierValue, fontSize, $changed, $default);
        }
    }

    /**
     * Builds a column of date, time and an optional weather line, with contrastDim scaling the
     * three text sizes and two gaps. Bits 2 to 0x40 of $default select defaults for modifier,
     * endAlign, contrastDim, onClick, showSeconds and sticky, and each defaulted slot gets a fixed
     * flag pattern instead of a composer check. The date and weather lines share an animated layer
     * driven toward 1 when sticky and 0 otherwise.
     */
    public static final void drawClockAside(LocalDateTime now, a0.p_2 modifier, boolean endAlign, float contrastDim,
            W3.a_2 onClick, boolean showSeconds, boolean sticky, O.s_2 composer, int $changed, int $default) {
        X3.j_2.e("now", now);
        composer.d0(1425513145);
        // now is always compared; the other six slots are filled from $default just below.
        int dirty = $changed | (composer.i(now) ? 4 : 2);
        int modifierDefault = $default & 2;
        a0.p_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        int endAlignDefault = $default & 4;
        if (endAlignDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.h(endAlign) ? 256 : 128;
        }
        int dimDefault = $default & 8;
        if (dimDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.d(contrastDim) ? 2048 : 1024;
        }
        int onClickDefault = $default & 0x10;
        W3.a_2 onClickValue = onClick;
        if (onClickDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.i(onClick) ? 16384 : 8192;
        }
        int secondsDefault = $default & 0x20;
        if (secondsDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.h(showSeconds) ? 131072 : 65536;
        }
        int stickyDefault = $default & 0x40;
        if (stickyDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.h(sticky) ? 1048576 : 524288;
        }
        // 0x92493 masks the low bit and the unchanged bit of slots 0 to 6; 599186 is the pattern
        // with all seven unchanged.
        if (composer.T(dirty & 1, (dirty & 0x92493) != 599186)) {
            a0.m_2 companion = a0.m_2.a;
            // Defaults are resolved only inside the running branch: companion, false, 1.0, a
            // remembered DefaultLambdas(27), false and false.
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            if (endAlignDefault != 0) {
                endAlign = false;
            }
            if (dimDefault != 0) {
                contrastDim = 1.0F;
            }
            O.V_2 empty = O.n_2.a;
            if (onClickDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                onClickValue = (W3.a_2) remembered;
            }
            if (secondsDefault != 0) {
                showSeconds = false;
            }
            if (stickyDefault != 0) {
                sticky = false;
            }
            // dirty >> 15 & 0xe moves showSeconds from slot 5 (bits 16 to 18) to slot 0, and dirty
            // << 3 & 0x70 moves now from slot 0 to slot 1, matching rememberSeconds's parameter
            // order.
            long secondsColor = rememberSeconds(showSeconds, now, composer, dirty << 3 & 0x70 | dirty >> 15 & 0xe);
            K0.P_2 dateStyle;
            // A dim of exactly 1 reuses TextStyles.date; any other value builds a copy whose size
            // number is multiplied by contrastDim, so a base of 20 with dim 0.8 gives 16, while
            // fontSize & 0xff00000000L keeps the high bits the packed size carries beside its
            // number.
            if (contrastDim == 1.0F) {
                dateStyle = TextStyles.date;
            } else {
                K0.P_2 base = TextStyles.date;
                long fontSize = base.a.b;
                O0.s_2.n(fontSize);
                dateStyle = K0.P_2.a(base, 0L, O0.s_2.O(W0.o_2.c(fontSize) * contrastDim, fontSize & 0xff00000000L), null,
                        0L, null, 0, 0L, 16777213);
            }
            // The time style follows the same rule through scaledTextStyle.
            K0.P_2 timeStyle = scaledTextStyle(contrastDim);
            K0.P_2 captionStyle;
            if (contrastDim == 1.0F) {
                captionStyle = TextStyles.caption;
            } else {
                K0.P_2 base = TextStyles.caption;
                long fontSize = base.a.b;
                O0.s_2.n(fontSize);
                captionStyle = K0.P_2.a(base, 0L, O0.s_2.O(W0.o_2.c(fontSize) * contrastDim, fontSize & 0xff00000000L),
                        null, 0L, null, 0, 0L, 16777213);
            }
            // Gaps shrink with the dim: 0.5 gives 8 above the time and 9 above the weather line.
            float timeGap = 16 * contrastDim;
            float weatherGap = 18 * contrastDim;
            float asideTarget = 0.0F;
            // Shadow with the value 18 and color h0.t_2.b at 0.28 alpha; the offset packs x = 0
            // into the upper 32 bits and y = 2 into the lower 32 bits as raw float bits.
            app.graphics.P_2 shadow = new app.graphics.P_2(18.0F, h0.t_2.c(0.28F, h0.t_2.b),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL);
            O0.x_2 weight = O0.x_2.k;
            // Span style carrying only weight O0.x_2.k, pushed around the appended lunar text and
            // the weather details.
            K0.G_2 asideSpan = new K0.G_2(0L, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65531);
            // Read from LocalHighContrast.local on every composition; when true the animation uses
            // an m.P_2 spec regardless of sticky.
            boolean reduceMotion = (Boolean) composer.k(LocalHighContrast.local);
            // Target 1 while sticky and 0 otherwise; the non-sticky spec takes the values 400 and
            // 700, the sticky one 400 and 2, each with Easings.standard.
            if (sticky) {
                asideTarget = 1.0F;
            }
            m.x_2 spec;
            if (reduceMotion) {
                spec = new m.P_2();
            } else if (sticky) {
                spec = m.d_2.n(400, 2, Easings.standard);
            } else {
                m.r easing = Easings.standard;
                spec = new m.k0_2(400, 700, easing);
            }
            // The animated value is labeled "clock-aside"; its state object feeds the layer
            // lambda, which is rebuilt whenever the composer reports that state changed.
            O.Q0_2 asideProgress = m.e_2.b(asideTarget, spec, "clock-aside", composer, 3072);
            boolean progressChanged = composer.g(asideProgress);
            Object layer = composer.Q();
            if (progressChanged || layer == empty) {
                layer = new Listener(asideProgress, 6);
                composer.m0(layer);
            }
            // asideModifier is applied to the date text and the weather row only; the time text
            // starts from the plain companion.
            a0.p_2 asideModifier = androidx.compose.ui.graphics.a_2.a(companion, (W3.c_2) layer);
            // endAlign true picks a0.c_2.w, false picks a0.c_2.u.
            a0.f_2 horizontal = endAlign ? a0.c_2.w : a0.c_2.u;
            u.r columnPolicy = u.p_2.a(u.h_2.c, horizontal, composer, 0);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, modifierValue);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            // Lunar text is built only when the default locale's language is exactly "zh", checked
            // on each composition.
            boolean chinese = X3.j_2.a(Locale.getDefault().getLanguage(), "zh");
            String uvText = null;
            String lunarText;
            if (chinese) {
                LocalDate date = now.e();
                X3.j_2.d("toLocalDate(...)", date);
                int year = date.getYear();
                // Index 0 is 1901; the table is read only for indices 0 to 199, so earlier years
                // and years from 2101 on yield no lunar text.
                int lunarYear = year - 1901;
                int[] yearInfo = FilmSupport.lunarNewYearData;
                H3.l_2 lunar;
                // finds the lunar month, day and leap flag for the date
                search: {
                    if (lunarYear < 200) {
                        // Dates before that year's lunar new year belong to the previous lunar
                        // year: a January 2024 date starts at index 123 and, if earlier than
                        // FilmSupport.decodeDate(123), drops to 122.
                        if (lunarYear >= 0 && date.isBefore(FilmSupport.decodeDate(lunarYear))) {
                            lunarYear = year - 1902;
                        }
                        if (lunarYear >= 0) {
                            int info = yearInfo[lunarYear];
                            // Days since the start of the chosen lunar year, counted through epoch
                            // days so month and year boundaries need no special handling.
                            int dayOffset = (int) (date.toEpochDay() - FilmSupport.decodeDate(lunarYear).toEpochDay());
                            // The low four bits give the leap month's number, 0 meaning none, and
                            // the bits above hold one length flag per month, so a leap year walks
                            // 13 months.
                            int leapMonth = info & 0xf;
                            int monthCount = leapMonth == 0 ? 12 : 13;
                            for (int month = 0; month < monthCount; month++) {
                                int monthLength;
                                // Bit month + 4 set means 30 days, clear means 29.
                                if ((info >> month + 4 & 1) == 1) {
                                    monthLength = 30;
                                } else {
                                    monthLength = 29;
                                }
                                // Worked case: dayOffset 40 with a first month of 30 days leaves
                                // 10, so the second month matches with day 11. With leapMonth 4,
                                // index 3 is month 4, index 4 is the leap month 4, and index 5 is
                                // month 5.
                                if (dayOffset < monthLength) {
                                    Integer monthNumber = leapMonth != 0 && month >= leapMonth ? month : month + 1;
                                    dayOffset++;
                                    Integer dayNumber = dayOffset;
                                    Boolean leap = leapMonth != 0 && month == leapMonth;
                                    lunar = new H3.l_2(monthNumber, dayNumber, leap);
                                    break search;
                                }
                                dayOffset -= monthLength;
                            }
                        }
                    }
                    // Reached when the year index is out of range or dayOffset outruns every
                    // month, leaving lunar null.
                    lunar = null;
                }
                if (lunar == null) {
                    lunarText = null;
                } else {
                    int month = ((Number) lunar.i).intValue();
                    int day = ((Number) lunar.j).intValue();
                    boolean leap = (Boolean) lunar.k;
                    // Days 10, 20 and 30 use fixed strings because day % 10 - 1 would be -1 for
                    // them; other days join tens[day / 10] and digits[day % 10 - 1], so day 15
                    // uses tens[1] and digits[4].
                    String dayText = day != 10
                            ? day != 20
                            ? day != 30 ? R2.p_2.s(FilmSupport.lunarDayTens[day / 10], FilmSupport.chineseNumerals[day % 10 - 1])
                            : "\u4e09\u5341" : "\u4e8c\u5341" : "\u521d\u5341";
                    String leapText = leap ? "\u95f0" : "";
                    String[] monthNames = FilmSupport.lunarMonthNames;
                    // Turns the 1-based month into an index into FilmSupport.lunarMonthNames.
                    month--;
                    // Built from the leap prefix (empty when not leap), the month name, a fixed
                    // month suffix and the day text.
                    lunarText = leapText + monthNames[month] + "\u6708" + dayText;
                }
            } else {
                lunarText = null;
            }
            composer.c0(792920633);
            // Date text first, then, when present, two spaces and the lunar text under asideSpan;
            // the finally block always passes the index returned by d back to c, even when the
            // append throws.
            K0.d_2 dateBuilder = new K0.d_2();
            dateBuilder.b(formatDate(now, composer));
            if (lunarText != null) {
                int style = dateBuilder.d(asideSpan);
                try {
                    dateBuilder.b("  " + lunarText);
                } finally {
                    dateBuilder.c(style);
                }
            }
            K0.g_2 dateText = dateBuilder.e();
            composer.q(false);
            K0.P_2 dateShadowed = K0.P_2.a(dateStyle, 0L, 0L, null, 0L, shadow, 0, 0L, 16769023);
            long dateFontSize = dateStyle.a.b;
            // The date is laid out through BaselineOffsetLayout given its own font size; the time
            // and weather lines do the same with theirs.
            C.k0_2.a(dateText, androidx.compose.ui.layout.a_2.a(asideModifier, new BaselineOffsetLayout(dateFontSize)),
                    dateShadowed, 0, false, 0, 0, null, composer, 0, 2040);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Whether effects are on (not Lite) is evaluated once and kept for later compositions,
            // even if the setting changes.
            Object rememberedFlag = composer.Q();
            if (rememberedFlag == empty) {
                rememberedFlag = !SettingsFlags.isLite();
                composer.m0(rememberedFlag);
            }
            boolean effects = (Boolean) rememberedFlag;
            // Starts null; the same state is handed to the lambda passed with the time text and,
            // when effects are on, to the provider given to the drawing modifier.
            Object rememberedLayout = composer.Q();
            if (rememberedLayout == empty) {
                rememberedLayout = O.b_2.x(null);
                composer.m0(rememberedLayout);
            }
            O.a0_2 layoutState = (O.a0_2) rememberedLayout;
            String timeText = formatTime(now, composer);
            K0.P_2 timeShadowed = K0.P_2.a(timeStyle, 0L, 0L, null, 0L, shadow, 0, 0L, 16769023);
            K0.G_2 timeSpan = timeStyle.a;
            a0.p_2 padded = androidx.compose.foundation.layout.a_2.j(companion, 0.0F, timeGap, 0.0F, 0.0F, 13);
            long timeFontSize = timeSpan.b;
            // FadeModifier gets onClickValue, the time's font size, the seconds color and an
            // offset of 0, where drawDateTime passes 0.242 of the size.
            a0.p_2 withSeconds = a0.a_2.a(padded, new FadeModifier(onClickValue, timeFontSize, secondsColor, 0));
            long baselineFontSize = timeSpan.b;
            a0.p_2 baseline = androidx.compose.ui.layout.a_2.a(withSeconds, new BaselineOffsetLayout(baselineFontSize));
            a0.p_2 effectModifier;
            // Each branch opens its own keyed group with c0 and closes it with q(false), whichever
            // path runs.
            if (effects) {
                composer.c0(792945352);
                Object layoutGetter = composer.Q();
                if (layoutGetter == empty) {
                    layoutGetter = new C.w_2(8, layoutState);
                    composer.m0(layoutGetter);
                }
                W3.a_2 layoutProvider = (W3.a_2) layoutGetter;
                effectModifier = androidx.compose.ui.draw.a_2.b(companion, new N.c0_2(layoutProvider, onClickValue, 1));
                composer.q(false);
            } else {
                composer.c0(792946699);
                composer.q(false);
                effectModifier = companion;
            }
            a0.p_2 timeModifier = baseline.d(effectModifier);
            Object onLayout = composer.Q();
            if (onLayout == empty) {
                onLayout = new C.u_2(12, layoutState);
                composer.m0(onLayout);
            }
            C.k0_2.b(timeText, timeModifier, timeShadowed, (W3.c_2) onLayout, 0, false, 0, 0, composer, 3072, 1008);
            // The forecast lookup uses the epoch milliseconds of now in the system default zone.
            long epochMillis = now.C(ZoneId.systemDefault()).toInstant().toEpochMilli();
            WeatherReading reading = WeatherRepository.forecastAt(epochMillis);
            // A reading is discarded when SettingsFlags.weather() is false, which leaves out
            // the weather row.
            if (reading != null && !SettingsFlags.weather()) {
                reading = null;
            }
            if (reading == null) {
                composer.c0(-1188208819);
                composer.q(false);
            } else {
                Integer low = reading.low;
                Integer high = reading.high;
                composer.c0(-1188208818);
                String place = (String) WeatherRepository.placeName.getValue();
                // Place names over 12 characters are dropped: a 12-character name is shown, a
                // 13-character one is not.
                if (place == null || place.length() > 12) {
                    place = null;
                }
                String rangeText;
                // The range text needs both high and low; either missing leaves it null.
                if (high != null && low != null) {
                    composer.c0(99142888);
                    rangeText = i3.r.n0(2131494288, new Object[]{high, low}, composer);
                    composer.q(false);
                } else {
                    composer.c0(-1221477875);
                    composer.q(false);
                    rangeText = null;
                }
                // uvText stays null when no UV index exists for this time.
                Number uvIndex = WeatherRepository.uvIndex(reading, epochMillis);
                if (uvIndex == null) {
                    composer.c0(-1221422757);
                } else {
                    composer.c0(-1221422756);
                    uvText = i3.r.n0(2131494289, new Object[]{uvIndex.intValue()}, composer);
                }
                composer.q(false);
                int conditionRes;
                // Each condition ordinal picks a string resource; an ordinal outside 0 to 6 throws
                // F0.e_2.
                switch (reading.condition.ordinal()) {
                    case 0:
                        conditionRes = 2131494285;
                        break;
                    case 1:
                        conditionRes = 2131494290;
                        break;
                    case 2:
                        conditionRes = 2131494286;
                        break;
                    case 3:
                        conditionRes = 2131494287;
                        break;
                    case 4:
                        conditionRes = 2131494291;
                        break;
                    case 5:
                        conditionRes = 2131494292;
                        break;
                    case 6:
                        conditionRes = 2131494294;
                        break;
                    default:
                        throw new F0.e_2(0);
                }
                // Place, condition, range and UV, some possibly null, pass through I3.n_2.F0 and
                // are joined with a middle-dot separator.
                String details = I3.p_2.M0(I3.n_2.F0(new String[]{place, i3.r.m0(conditionRes, composer), rangeText, uvText}),
                        " \u00b7 ", null, null, null, 62);
                a0.p_2 weatherPadded = androidx.compose.foundation.layout.a_2.j(asideModifier, 0.0F, weatherGap, 0.0F, 0.0F,
                        13);
                long captionFontSize = captionStyle.a.b;
                a0.p_2 weatherModifier = androidx.compose.ui.layout.a_2.a(weatherPadded,
                        new BaselineOffsetLayout(captionFontSize));
                a0.g_2 centerVertically = a0.c_2.s;
                u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
                long rowKeyHash = composer.T;
                int rowCompositeKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                O.n0_2 rowLocals = composer.m();
                a0.p_2 rowMaterialized = a0.a_2.c(composer, weatherModifier);
                z0.k_2.h.getClass();
                z0.i_2 rowConstructor = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(rowConstructor);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, rowPolicy);
                O.b_2.F(composer, z0.j_2.e, rowLocals);
                z0.h_2 rowSetCompositeKey = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), rowCompositeKey)) {
                    e1.b_2.G(rowCompositeKey, composer, rowCompositeKey, rowSetCompositeKey);
                }
                O.b_2.F(composer, z0.j_2.d, rowMaterialized);
                // Icon from toWeatherIcon, tinted h0.t_2.c, sized weatherGap, with a padding value
                // of 7 * contrastDim before the text.
                StatusBanner.draw(toWeatherIcon(reading), h0.t_2.c, weatherGap,
                        androidx.compose.foundation.layout.a_2.j(companion, 0.0F, 0.0F, 7 * contrastDim, 0.0F, 11), 0.0F,
                        composer, 48, 16);
                composer.c0(1093825882);
                K0.d_2 weatherBuilder = new K0.d_2();
                // Temperature first, then two spaces and the joined details under asideSpan, with
                // the same try/finally pairing as the date.
                weatherBuilder.b(i3.r.n0(2131494293, new Object[]{reading.temperature}, composer));
                int style = weatherBuilder.d(asideSpan);
                try {
                    weatherBuilder.b("  " + details);
                } finally {
                    weatherBuilder.c(style);
                }
                K0.g_2 weatherText = weatherBuilder.e();
                composer.q(false);
                C.k0_2.a(weatherText, null, K0.P_2.a(captionStyle, 0L, 0L, null, 0L, shadow, 0, 0L, 16769023), 0, false, 0,
                        0, null, composer, 0, 2042);
                // Closes the weather row, then the group opened for a non-null reading.
                composer.q(true);
                composer.q(false);
            }
            // Closes the column.
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The update receives the resolved defaults together with $default, so a rerun
            // resolves the defaulted slots again in the running branch.
            scope.d = new TimeUpdater(now, modifierValue, endAlign, contrastDim, onClickValue, showSeconds, sticky,
                    $changed, $default);
        }
    }

    /**
     * Lays out one row with the time and, when a reading is available, a weather icon and a place,
     * temperature and UV line. $default bits 2, 4 and 8 select defaults for modifier, onClick and
     * showSeconds.
     */
    public static final void drawDateTime(LocalDateTime now, a0.p_2 modifier, W3.a_2 onClick, boolean showSeconds,
            O.s_2 composer, int $changed, int $default) {
        X3.j_2.e("now", now);
        composer.d0(-1585512358);
        int dirty = $changed | (composer.i(now) ? 4 : 2);
        int modifierDefault = $default & 2;
        a0.p_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        int onClickDefault = $default & 4;
        W3.a_2 onClickValue = onClick;
        if (onClickDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        int secondsDefault = $default & 8;
        if (secondsDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.h(showSeconds) ? 2048 : 1024;
        }
        W3.a_2 onClickUsed;
        // 0x493 masks the low bit and the unchanged bits of the four slots; 1170 is the pattern
        // with all four unchanged.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            a0.m_2 companion = a0.m_2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            O.V_2 empty = O.n_2.a;
            if (onClickDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                onClickValue = (W3.a_2) remembered;
            }
            if (secondsDefault != 0) {
                showSeconds = false;
            }
            // dirty >> 9 & 0xe moves showSeconds from slot 3 (bits 10 to 12) to slot 0 and dirty
            // << 3 & 0x70 moves now to slot 1.
            long secondsColor = rememberSeconds(showSeconds, now, composer, dirty >> 9 & 0xe | dirty << 3 & 0x70);
            // Text and icon color: h0.t_2.c at 0.92 alpha.
            long textColor = h0.t_2.c(0.92F, h0.t_2.c);
            // Shadow built from h0.t_2.b at 0.5 alpha and the value 8.0.
            app.graphics.P_2 shadow = new app.graphics.P_2(h0.t_2.c(0.5F, h0.t_2.b), 8.0F, 2);
            // onClick's slot (bits 7 to 9) equals 256 only when the composer reported it changed,
            // which rebuilds the layer lambda around onClickValue.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object layer = composer.Q();
            if (onClickChanged || layer == empty) {
                layer = new N.e0_2(onClickValue, 2);
                composer.m0(layer);
            }
            // weatherModifier applies that layer and is used for both the weather icon and its
            // text, not for the time.
            a0.p_2 weatherModifier = androidx.compose.ui.graphics.a_2.a(companion, (W3.c_2) layer);
            // The row modifier is derived from the caller's modifier with the value 34.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(modifierValue, 34);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, rowPolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            String timeText = formatTime(now, composer);
            K0.P_2 baseStyle = TextStyles.timeCompact;
            K0.P_2 sizeStyle = TextStyles.display;
            // Combines TextStyles.timeCompact with TextStyles.display's font size, textColor and
            // the shadow.
            K0.P_2 timeStyle = K0.P_2.a(baseStyle, textColor, sizeStyle.a.b, null, 0L, shadow, 0, 0L, 16769020);
            long fontSize = sizeStyle.a.b;
            // Offset handed to FadeModifier: for a font size value of 50 it is 12.1.
            float secondsOffset = W0.o_2.c(fontSize) * 0.242F;
            onClickUsed = onClickValue;
            C.k0_2.b(timeText, a0.a_2.a(companion, new FadeModifier(onClickUsed, fontSize, secondsColor, secondsOffset)),
                    timeStyle, null, 0, false, 0, 0, composer, 0, 1016);
            long epochMillis = now.C(ZoneId.systemDefault()).toInstant().toEpochMilli();
            WeatherReading reading = WeatherRepository.forecastAt(epochMillis);
            String uvText = null;
            if (reading != null && !SettingsFlags.weather()) {
                reading = null;
            }
            if (reading == null) {
                composer.c0(-1320655087);
                composer.q(false);
            } else {
                composer.c0(-1320655086);
                // Icon sized 18 in textColor, with padding values 16 and 6 added to
                // weatherModifier.
                StatusBanner.draw(toWeatherIcon(reading), textColor, 18,
                        androidx.compose.foundation.layout.a_2.j(weatherModifier, 16, 0.0F, 6, 0.0F, 10), 0.0F, composer,
                        432, 16);
                String place = (String) WeatherRepository.placeName.getValue();
                if (place == null || place.length() > 12) {
                    place = null;
                }
                Number uvIndex = WeatherRepository.uvIndex(reading, epochMillis);
                if (uvIndex == null) {
                    composer.c0(1411266322);
                } else {
                    composer.c0(1411266323);
                    // The separator is part of uvText, so the suffix attaches directly and is
                    // empty when there is no UV index.
                    uvText = " \u00b7 " + i3.r.n0(2131494289, new Object[]{uvIndex.intValue()}, composer);
                }
                composer.q(false);
                String suffix = uvText == null ? "" : uvText;
                // Place and temperature pass through I3.n_2.F0 and are joined by one space; the UV
                // suffix is then appended.
                C.k0_2.b(R2.p_2.s(I3.p_2.M0(I3.n_2.F0(new String[]{place,
                        i3.r.n0(2131494293, new Object[]{reading.temperature}, composer)}), " ", null, null, null, 62),
                        suffix), weatherModifier,
                        K0.P_2.a(TextStyles.captionCompact, textColor, 0L, null, 0L, shadow, 0, 0L, 16769022), null, 0,
                        false, 0, 0, composer, 0, 1016);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
            // The skipped branch still sets onClickUsed so the update object receives the incoming
            // onClick.
            onClickUsed = onClickValue;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DrawDateTimeUpdate(now, modifierValue, onClickUsed, showSeconds, $changed, $default);
        }
    }

    /**
     * Keeps the seconds tint in a remembered state that starts at 0 and is refreshed from
     * SecondHand.tint only while showSeconds is true, so turning seconds off leaves the last tint
     * in place and returns it. Each branch opens its own keyed group, closed by the shared
     * q(false); the result is the packed color long inside the W0.g_2.
     */
    public static final long rememberSeconds(boolean showSeconds, LocalDateTime now, O.s_2 composer, int $changed) {
        Object remembered = composer.Q();
        if (remembered == O.n_2.a) {
            remembered = O.b_2.x(new W0.g_2(0L));
            composer.m0(remembered);
        }
        O.a0_2 colorState = (O.a0_2) remembered;
        if (showSeconds) {
            composer.c0(1133658381);
            long tint = SecondHand.tint(now, composer);
            colorState.setValue(new W0.g_2(tint));
        } else {
            composer.c0(743716971);
        }
        composer.q(false);
        return ((W0.g_2) colorState.getValue()).a;
    }

    /**
     * Returns TextStyles.time itself for a dim of exactly 1 and a size-scaled copy otherwise; 0.75
     * applied to a size value of 40 gives 30, and the mask keeps bits 32 to 39 of the packed size.
     */
    public static final K0.P_2 scaledTextStyle(float contrastDim) {
        if (contrastDim == 1.0F) {
            return TextStyles.time;
        }
        K0.P_2 base = TextStyles.time;
        long fontSize = base.a.b;
        O0.s_2.n(fontSize);
        return K0.P_2.a(base, 0L, O0.s_2.O(W0.o_2.c(fontSize) * contrastDim, 0xff00000000L & fontSize), null, 0L, null, 0,
                0L, 16777213);
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the source bitmap is left untouched, and covers it
     * with black at an alpha of Z3.a_2.G(0.55 × 255), taken from 140.25.
     */
    public static final h0.g_2 darkenBitmap(h0.g_2 source) {
        Bitmap bitmap = h0.h_2.a(source).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(bitmap).drawColor(Color.argb(Z3.a_2.G(0.55F * 255), 0, 0, 0));
        X3.j_2.b(bitmap);
        return new h0.g_2(bitmap);
    }

    /**
     * Draws the layered backdrop into a full-size canvas. Remembered states hold the current
     * ambient, the art, the measured size, and overlay and plate bitmaps; objects handed to
     * O.b_2.g, O.b_2.B and O.b_2.i, keyed on ambient, art, screenSize, size and wide, receive
     * those states. A CanvasOverlayDrawer2 reads all of them together with the animation values
     * and callbacks.
     */
    public static final void drawLayers(h0.g_2 ambient, h0.g_2 art, boolean tall, boolean wide, g0.c_2 screenSize,
            W3.a_2 suspendingBlock, float focusRequester, W3.a_2 onClick, W3.a_2 clickable, W3.a_2 keyEvent,
            W3.a_2 displayActive, boolean onPreviewKeyEvent, O.s_2 composer, int $changed, int $changed1) {
        composer.d0(1122834468);
        int dirty;
        // Each slot of dirty is compared only when the caller left it empty in $changed; the
        // eleventh and twelfth parameters, displayActive and onPreviewKeyEvent, go into dirty1.
        if (($changed & 6) == 0) {
            dirty = (composer.i(ambient) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.i(art) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.h(tall) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.h(wide) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.g(screenSize) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composer.i(suspendingBlock) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            dirty |= composer.d(focusRequester) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirty |= composer.i(onClick) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= composer.i(clickable) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= composer.i(keyEvent) ? 536870912 : 268435456;
        }
        int dirty1;
        if (($changed1 & 6) == 0) {
            dirty1 = $changed1 | (composer.i(displayActive) ? 4 : 2);
        } else {
            dirty1 = $changed1;
        }
        if (($changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onPreviewKeyEvent) ? 32 : 16;
        }
        // The body runs when either dirty word has a slot not at unchanged, or the low bit is set.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            Object rememberedAmbient = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedAmbient == empty) {
                // ambientState starts from the first ambient passed in, and later arguments do not
                // overwrite it in this method; it is handed to StateSwitchContinuation together
                // with each new ambient.
                rememberedAmbient = O.b_2.x(ambient);
                composer.m0(rememberedAmbient);
            }
            O.a0_2 ambientState = (O.a0_2) rememberedAmbient;
            Object rememberedArt = composer.Q();
            if (rememberedArt == empty) {
                rememberedArt = O.b_2.x(null);
                composer.m0(rememberedArt);
            }
            O.a0_2 artState = (O.a0_2) rememberedArt;
            Object rememberedCrossfade = composer.Q();
            if (rememberedCrossfade == empty) {
                rememberedCrossfade = m.d_2.a(1.0F);
                composer.m0(rememberedCrossfade);
            }
            m.c_2 crossfade = (m.c_2) rememberedCrossfade;
            boolean ambientChanged = composer.i(ambient);
            // Each *Bits value isolates one slot; equality with that slot's changed pattern
            // (131072, 1048576, 32 and so on) marks the parameter as changed.
            int scrollBits = dirty & 0x70000;
            int onClickBits = dirty & 0x1c00000;
            int clickableBits = dirty & 0xe000000;
            int keyEventBits = dirty & 0x70000000;
            int stageBits = dirty & 0x380000;
            int previewBits = dirty1 & 0x70;
            boolean layerInvalid = ambientChanged | scrollBits == 131072 | stageBits == 1048576 | previewBits == 32
                    | onClickBits == 8388608 | clickableBits == 67108864 | keyEventBits == 536870912 | composer.i(crossfade);
            Object layerEffect = composer.Q();
            if (layerInvalid || layerEffect == empty) {
                // Rebuilt on a new ambient or a change in suspendingBlock, focusRequester,
                // onPreviewKeyEvent, onClick, clickable, keyEvent or crossfade, then handed to
                // O.b_2.g with ambient as its key.
                layerEffect = new StateSwitchContinuation(ambient, crossfade, ambientState, suspendingBlock, focusRequester,
                        onPreviewKeyEvent, onClick, clickable, keyEvent, artState, null);
                composer.m0(layerEffect);
            }
            O.b_2.g(composer, (W3.e_2) layerEffect, ambient);
            W0.c_2 density = (W0.c_2) composer.k(A0.G0_2.h);
            Object rememberedSize = composer.Q();
            if (rememberedSize == empty) {
                // Starts at size 0 and is updated by the onSized lambda attached to the full-size
                // modifier, so the producers and effects below see 0 until that lambda runs.
                rememberedSize = O.b_2.x(new g0.e_2(0L));
                composer.m0(rememberedSize);
            }
            O.a0_2 sizeState = (O.a0_2) rememberedSize;
            h0.g_2 ambientValue = (h0.g_2) ambientState.getValue();
            long ambientSize = ((g0.e_2) sizeState.getValue()).a;
            g0.e_2 ambientSizeKey = new g0.e_2(ambientSize);
            int rectBits = 0xe000 & dirty;
            int tallBits = dirty & 0x380;
            // The ambient producer is rebuilt when screenSize, tall or density changes; the bitmap
            // and size reach it through the shared states.
            boolean ambientBlurInvalid = rectBits == 16384 | tallBits == 256 | composer.g(density);
            Object ambientProducer = composer.Q();
            if (ambientBlurInvalid || ambientProducer == empty) {
                ambientProducer = new StateRefreshCoroutine(ambientState, screenSize, tall, sizeState, density, null, 1);
                composer.m0(ambientProducer);
            }
            W3.e_2 ambientBlur = (W3.e_2) ambientProducer;
            // dirty >> 6 & 0x380 moves screenSize from slot 4 (bits 13 to 15) to slot 2, its place
            // among O.b_2.B's arguments, ORed with 6 for slot 0.
            int produceChanged = dirty >> 6 & 0x380 | 6;
            O.a0_2 blurredAmbient = O.b_2.B(ambientValue, screenSize, ambientSizeKey, ambientBlur, composer, produceChanged);
            h0.g_2 artValue = (h0.g_2) artState.getValue();
            long artSize = ((g0.e_2) sizeState.getValue()).a;
            g0.e_2 artSizeKey = new g0.e_2(artSize);
            boolean artBlurInvalid = rectBits == 16384 | tallBits == 256 | composer.g(density);
            Object artProducer = composer.Q();
            if (artBlurInvalid || artProducer == empty) {
                // Same producer type as for ambient, told apart only by its final argument, 0 here
                // and 1 above.
                StateRefreshCoroutine producer = new StateRefreshCoroutine(artState, screenSize, tall, sizeState, density,
                        null, 0);
                composer.m0(producer);
                artProducer = producer;
            }
            O.a0_2 blurredArt = O.b_2.B(artValue, screenSize, artSizeKey, (W3.e_2) artProducer, composer, produceChanged);
            Object rememberedOverlay = composer.Q();
            if (rememberedOverlay == empty) {
                rememberedOverlay = O.b_2.x(null);
                composer.m0(rememberedOverlay);
            }
            O.a0_2 overlayState = (O.a0_2) rememberedOverlay;
            Object rememberedOverlayBlur = composer.Q();
            if (rememberedOverlayBlur == empty) {
                rememberedOverlayBlur = O.b_2.x(null);
                composer.m0(rememberedOverlayBlur);
            }
            O.a0_2 overlayBlurState = (O.a0_2) rememberedOverlayBlur;
            Object rememberedPlate = composer.Q();
            if (rememberedPlate == empty) {
                rememberedPlate = O.b_2.x(null);
                composer.m0(rememberedPlate);
            }
            O.a0_2 plateState = (O.a0_2) rememberedPlate;
            Object rememberedOverlayFade = composer.Q();
            if (rememberedOverlayFade == empty) {
                rememberedOverlayFade = m.d_2.a(1.0F);
                composer.m0(rememberedOverlayFade);
            }
            m.c_2 overlayFade = (m.c_2) rememberedOverlayFade;
            // The plate effect is keyed on screenSize, the current size and wide, and
            // FilmFrameCoroutine receives plateState.
            long plateSize = ((g0.e_2) sizeState.getValue()).a;
            g0.e_2 plateSizeKey = new g0.e_2(plateSize);
            Boolean wideKey = wide;
            boolean plateInvalid = (dirty & 0x1c00) == 2048 | rectBits == 16384 | composer.g(density);
            Object plateEffect = composer.Q();
            if (plateInvalid || plateEffect == empty) {
                FilmFrameCoroutine effect = new FilmFrameCoroutine(screenSize, sizeState, wide, density, plateState, null);
                composer.m0(effect);
                plateEffect = effect;
            }
            O.b_2.i(screenSize, plateSizeKey, wideKey, (W3.e_2) plateEffect, composer);
            long overlaySize = ((g0.e_2) sizeState.getValue()).a;
            g0.e_2 overlaySizeKey = new g0.e_2(overlaySize);
            // The overlay effect is keyed on art, screenSize and the current size and receives
            // overlayState, overlayBlurState and overlayFade.
            boolean overlayInvalid = composer.i(art) | rectBits == 16384 | composer.g(density) | onClickBits == 8388608
                    | composer.i(overlayFade);
            Object overlayEffect = composer.Q();
            if (overlayInvalid || overlayEffect == empty) {
                OverlayBlurTask effect = new OverlayBlurTask(art, screenSize, onClick, overlayFade, sizeState, overlayState,
                        overlayBlurState, density, null);
                composer.m0(effect);
                overlayEffect = effect;
            }
            O.b_2.i(art, screenSize, overlaySizeKey, (W3.e_2) overlayEffect, composer);
            Object rememberedPaint = composer.Q();
            if (rememberedPaint == empty) {
                // A single paint instance is created once and reused across recompositions.
                rememberedPaint = h0.p_2.g();
                composer.m0(rememberedPaint);
            }
            h0.i_2 paint = (h0.i_2) rememberedPaint;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            Object onSized = composer.Q();
            if (onSized == empty) {
                onSized = new C.u_2(10, sizeState);
                composer.m0(onSized);
            }
            a0.p_2 sizedModifier = androidx.compose.ui.layout.a_2.c(fillMaxSize, (W3.c_2) onSized);
            // Any input the drawer reads invalidates it, including both blurred results, so a new
            // blurred bitmap produces a new drawer.
            boolean drawInvalid = rectBits == 16384 | tallBits == 256 | scrollBits == 131072 | stageBits == 1048576
                    | previewBits == 32 | onClickBits == 8388608 | clickableBits == 67108864 | keyEventBits == 536870912
                    | (dirty1 & 0xe) == 4 | composer.i(overlayFade) | composer.i(paint) | composer.i(crossfade)
                    | composer.g(blurredArt) | composer.g(blurredAmbient);
            Object draw = composer.Q();
            if (drawInvalid || draw == empty) {
                CanvasOverlayDrawer2 drawer = new CanvasOverlayDrawer2(screenSize, tall, suspendingBlock, focusRequester,
                        keyEvent, onPreviewKeyEvent, onClick, displayActive, overlayFade, paint, crossfade, clickable,
                        overlayState, plateState, overlayBlurState, blurredArt, artState, blurredAmbient);
                composer.m0(drawer);
                draw = drawer;
            }
            j4.v_2.a(sizedModifier, (W3.c_2) draw, composer, 6);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposableRowContent(ambient, art, tall, wide, screenSize, suspendingBlock, focusRequester, onClick,
                    clickable, keyEvent, displayActive, onPreviewKeyEvent, $changed, $changed1);
        }
    }

    /**
     * fade takes appear / exit, bounds it with P.M_2.v between 0 and 1, subtracts 0.3, divides by
     * 0.4 and bounds again; a ratio of 0.5 gives (0.5 - 0.3) / 0.4 = 0.5, and with enter at 0.2
     * the result is 0.8 × 0.5 = 0.4.
     */
    public static final float computeAlpha(W3.a_2 appear, float exit, W3.a_2 enter) {
        float fade = P.M_2.v((P.M_2.v(((Number) appear.b()).floatValue() / exit, 0.0F, 1.0F) - 0.3F) / 0.4F, 0.0F, 1.0F);
        return (1.0F - ((Number) enter.b()).floatValue()) * fade;
    }

    /**
     * True only with a non-null badge, mimeType above 0.01 and onExit below 0.99, leaving out
     * values at the very ends of the range.
     */
    public static final boolean isVisible(h0.g_2 badge, W3.a_2 mimeType, W3.a_2 onExit) {
        return badge != null && ((Number) mimeType.b()).floatValue() > 0.01F && ((Number) onExit.b()).floatValue() < 0.99F;
    }

    /**
     * fade is 1 minus smoothstep of (slideAxis / mimeType) / 0.55 with bounds 0 and 1; a ratio of
     * 0.275 gives 0.5 and smoothstep(0.5) = 0.5. hold is 1 when onExit, otherwise 1 - (1 - exit) ×
     * enter, so exit 0.5 and enter 1 give 0.5; the product is scaled by 1 - appear.
     */
    public static final float computeOffset(W3.a_2 slideAxis, float mimeType, boolean onExit, W3.a_2 enter, W3.a_2 exit,
            W3.a_2 appear) {
        float fade = 1.0F - smoothstep(P.M_2.v(P.M_2.v(((Number) slideAxis.b()).floatValue() / mimeType, 0.0F, 1.0F) / 0.55F,
                0.0F, 1.0F));
        float hold;
        if (onExit) {
            hold = 1.0F;
        } else {
            float enterValue = ((Number) enter.b()).floatValue();
            hold = 1.0F - (1.0F - ((Number) exit.b()).floatValue()) * enterValue;
        }
        float combined = fade * hold;
        return (1.0F - ((Number) appear.b()).floatValue()) * combined;
    }

    /**
     * Keeps a glass state seeded with an H3.g_2 of ambient and hint and hands it to a
     * GlassStateEffect keyed on ambient and hint. The art goes through P.M_2.a with 450,
     * Easings.standard and the label "ambient", and the state value goes through a content
     * transition labeled "glass" whose spec and key lambdas are remembered once.
     */
    public static final void drawGlassLayer(h0.g_2 art, h0.g_2 ambient, h0.g_2 icon, String hint, W3.a_2 heroChipAlpha,
            float camera, W3.a_2 heroAlpha, W3.a_2 heroScale, W3.a_2 onClick, O.s_2 composer, int $changed) {
        composer.d0(-816583520);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.i(art) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.i(ambient) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.i(icon) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.g(hint) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.i(heroChipAlpha) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composer.d(camera) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composer.i(heroAlpha) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirty |= composer.i(heroScale) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= composer.i(onClick) ? 67108864 : 33554432;
        }
        if (composer.T(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            Object remembered = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (remembered == empty) {
                remembered = O.b_2.x(new H3.g_2(ambient, hint));
                composer.m0(remembered);
            }
            O.a0_2 glassState = (O.a0_2) remembered;
            // Rebuilt when heroChipAlpha, hint, camera, onClick, heroAlpha or heroScale report
            // changed, or icon or ambient differ.
            boolean invalid = (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048 | (dirty & 0x70000) == 131072
                    | (dirty & 0xe000000) == 67108864 | composer.i(icon) | (dirty & 0x380000) == 1048576
                    | (dirty & 0x1c00000) == 8388608 | composer.i(ambient);
            Object effect = composer.Q();
            if (invalid || effect == empty) {
                GlassStateEffect stateEffect = new GlassStateEffect(hint, ambient, glassState, heroChipAlpha, camera, onClick,
                        icon, heroAlpha, heroScale, null);
                composer.m0(stateEffect);
                effect = stateEffect;
            }
            O.b_2.h(ambient, hint, (W3.e_2) effect, composer);
            m.r easing = Easings.standard;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // The other arguments' flags come from the constant 0x36db0, while dirty & 0xe
            // forwards art's own slot.
            P.M_2.a(art, 450, easing, fillMaxSize, "ambient",
                    W.k_2.e(2117741553, new FillSizeModifier(camera, heroAlpha, heroChipAlpha, onClick, ambient), composer),
                    composer, 0x36db0 | dirty & 0xe, 0);
            H3.g_2 current = (H3.g_2) glassState.getValue();
            Object transitionSpec = composer.Q();
            if (transitionSpec == empty) {
                transitionSpec = new TransitionLambdas(18);
                composer.m0(transitionSpec);
            }
            W3.c_2 contentTransform = (W3.c_2) transitionSpec;
            Object contentKey = composer.Q();
            if (contentKey == empty) {
                contentKey = new TransitionLambdas(19);
                composer.m0(contentKey);
            }
            androidx.compose.animation.a_2.a(current, fillMaxSize, contentTransform, null, "glass", (W3.c_2) contentKey,
                    W.k_2.e(-2024618035, new GlassContent(camera, heroChipAlpha, onClick, heroAlpha, heroScale, icon),
                            composer), composer, 1794480, 8);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new GlassLayerUpdate(art, ambient, icon, hint, heroChipAlpha, camera, heroAlpha, heroScale, onClick,
                    $changed);
        }
    }

    /**
     * Evaluates 3z² − 2z³: 0 gives 0, 0.5 gives 0.5, 1 gives 1. No bounding happens here, so
     * callers pass values already limited to 0..1.
     */
    public static final float smoothstep(float zone) {
        return (3.0F - zone * 2.0F) * (zone * zone);
    }

    /**
     * Returns null unless blurTarget and tapBase exist, the stored size is not 0 and sceneActive
     * is false; otherwise it returns what h4.z_2.B yields for a SwitchPasswordVerifier built from
     * the target, that size, tapBase and density, with h4.J_2.a and the continuation.
     */
    public static final Object blurAsync(g0.c_2 tapBase, boolean sceneActive, O.a0_2 backdropSize, W0.c_2 density,
            h0.g_2 blurTarget, O3.i_2 continuation) {
        if (blurTarget != null && tapBase != null && !g0.e_2.a(((g0.e_2) backdropSize.getValue()).a, 0L) && !sceneActive) {
            long size = ((g0.e_2) backdropSize.getValue()).a;
            return h4.z_2.B(h4.J_2.a, new SwitchPasswordVerifier(blurTarget, size, tapBase, density, null), continuation);
        }
        return null;
    }

    /**
     * The pattern is rebuilt only when the default locale changes; the formatter itself is new on
     * every call, so only the pattern string is cached.
     */
    public static final String formatDate(LocalDateTime now, O.s_2 composer) {
        X3.j_2.e("now", now);
        Locale locale = Locale.getDefault();
        boolean localeChanged = composer.g(locale);
        Object remembered = composer.Q();
        if (localeChanged || remembered == O.n_2.a) {
            // Asks the platform for the locale's best arrangement of full month name, day and full
            // weekday.
            String bestPattern = DateFormat.getBestDateTimePattern(locale, "MMMMdEEEE");
            X3.j_2.d("getBestDateTimePattern(...)", bestPattern);
            // keep the weekday apart from neighbouring fields
            Pattern before = Pattern.compile("(?<=[^\\s,\uff0c'])EEEE");
            X3.j_2.d("compile(...)", before);
            String spaced = before.matcher(bestPattern).replaceAll(" EEEE");
            X3.j_2.d("replaceAll(...)", spaced);
            // The same rule after EEEE, so "EEEEMMMMd" becomes "EEEE MMMMd".
            Pattern after = Pattern.compile("EEEE(?=[^\\s,\uff0c'])");
            X3.j_2.d("compile(...)", after);
            String pattern = after.matcher(spaced).replaceAll("EEEE ");
            X3.j_2.d("replaceAll(...)", pattern);
            composer.m0(pattern);
            remembered = pattern;
        }
        String pattern = (String) remembered;
        // Converted to epoch milliseconds in the system default zone because SimpleDateFormat
        // formats a java.util.Date.
        long epochMillis = now.C(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String formatted = new SimpleDateFormat(pattern, locale).format(new Date(epochMillis));
        X3.j_2.d("format(...)", formatted);
        return formatted;
    }

    /**
     * Chooses 12- or 24-hour text from SettingsFlags.clockHours: ordinal 1 forces 24-hour,
     * ordinal 2 forces 12-hour, ordinal 0 follows the system setting, and any other ordinal throws
     * F0.e_2.
     */
    public static final String formatTime(LocalDateTime now, O.s_2 composer) {
        X3.j_2.e("now", now);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        ClockHours hours = (ClockHours) SettingsFlags.clockHours.getValue();
        X3.j_2.e("context", context);
        X3.j_2.e("hours", hours);
        int ordinal = hours.ordinal();
        boolean twelveHour;
        if (ordinal != 0) {
            twelveHour = true;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new F0.e_2(0);
                }
            } else {
                twelveHour = false;
            }
        } else {
            // follow the system 12/24 hour setting
            Object setting;
            try {
                // Only the exact value "12" selects 12-hour; a missing setting gives 24-hour.
                setting = Settings.System.getString(context.getContentResolver(), "time_12_24");
            } catch (Throwable e) {
                // Whatever r0.c_2.r returns for the caught error is compared like the string; an
                // H3.i_2 value counts as null, and anything but "12" means 24-hour.
                setting = r0.c_2.r(e);
            }
            twelveHour = X3.j_2.a(setting instanceof H3.i_2 ? null : setting, "12");
        }
        // No leading zero on the hour and no AM/PM marker: 21:05 shows as "21:05" in 24-hour and
        // "9:05" in 12-hour, and 9:05 shows as "9:05" in both.
        String formatted = now.format(DateTimeFormatter.ofPattern(twelveHour ? "h:mm" : "H:mm"));
        X3.j_2.d("format(...)", formatted);
        return formatted;
    }

    /**
     * Stacks the panel inside a full-size box: an optional "shade" canvas when onExit is true, a
     * "picture" box with drawGlassLayer, an optional badge canvas, and a "plate" box with
     * drawLayers. $default bits 0x40 to 0x10000 pick defaults for onExit, enter, exit, badge,
     * marginPct, offsetX, contentDescription, coverIntensity and sheetBitmap; scroll, stage,
     * mimeType, enter and exit feed both the glass layer and the layers.
     */
    public static final void drawScrollPanel(h0.g_2 art, h0.g_2 ambient, g0.c_2 screenSize, W3.a_2 scroll, float stage,
            W3.a_2 mimeType, boolean onExit, W3.a_2 enter, W3.a_2 exit, h0.g_2 panelBitmap, h0.g_2 badge,
            W3.a_2 marginPct, W3.a_2 offsetX, W3.a_2 offsetPct, String contentDescription, boolean coverIntensity,
            h0.g_2 sheetBitmap, O.s_2 composer, int $changed, int $changed1, int $default) {
        X3.j_2.e("scroll", scroll);
        composer.d0(585214870);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.i(art) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.i(ambient) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.g(screenSize) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.i(scroll) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.d(stage) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            dirty |= composer.i(mimeType) ? 131072 : 65536;
        }
        // A defaulted slot gets a fixed pattern (0x180000 for onExit) instead of a composer check;
        // panelBitmap and offsetPct have no default bits.
        int onExitDefault = $default & 0x40;
        if (onExitDefault != 0) {
            dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty |= composer.h(onExit) ? 1048576 : 524288;
        }
        int enterDefault = $default & 0x80;
        W3.a_2 enterValue = enter;
        if (enterDefault != 0) {
            dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirty |= composer.i(enter) ? 8388608 : 4194304;
        }
        int exitDefault = $default & 0x100;
        if (exitDefault != 0) {
            dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            dirty |= composer.i(exit) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= composer.i(panelBitmap) ? 536870912 : 268435456;
        }
        int badgeDefault = $default & 0x400;
        int dirty1;
        if (badgeDefault != 0) {
            dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            dirty1 = $changed1 | (composer.i(badge) ? 4 : 2);
        } else {
            dirty1 = $changed1;
        }
        int marginDefault = $default & 0x800;
        if (marginDefault != 0) {
            dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            dirty1 |= composer.i(marginPct) ? 32 : 16;
        }
        int offsetXDefault = $default & 0x1000;
        if (offsetXDefault != 0) {
            dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            dirty1 |= composer.i(offsetX) ? 256 : 128;
        }
        if (($changed1 & 0xc00) == 0) {
            dirty1 |= composer.i(offsetPct) ? 2048 : 1024;
        }
        int descriptionDefault = $default & 0x4000;
        if (descriptionDefault != 0) {
            dirty1 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            dirty1 |= composer.g(contentDescription) ? 16384 : 8192;
        }
        int coverDefault = $default & 0x8000;
        if (coverDefault != 0) {
            dirty1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            dirty1 |= composer.h(coverIntensity) ? 131072 : 65536;
        }
        int sheetDefault = $default & 0x10000;
        if (sheetDefault != 0) {
            dirty1 |= 0x180000;
        } else if (($changed1 & 0x180000) == 0) {
            dirty1 |= composer.i(sheetBitmap) ? 1048576 : 524288;
        }
        W3.a_2 exitValue;
        W3.a_2 enterUsed;
        h0.g_2 sheetValue;
        W3.a_2 offsetXValue;
        String descriptionValue;
        W3.a_2 marginValue;
        h0.g_2 badgeValue;
        // As in drawLayers, both dirty words must be fully unchanged, with the low bit clear, for
        // the body to be skipped.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
            if (onExitDefault != 0) {
                onExit = false;
            }
            O.V_2 empty = O.n_2.a;
            if (enterDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                enterValue = (W3.a_2) remembered;
            }
            if (exitDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                exitValue = (W3.a_2) remembered;
            } else {
                exitValue = exit;
            }
            h0.g_2 plateOverlay = null;
            if (badgeDefault != 0) {
                badgeValue = null;
            } else {
                badgeValue = badge;
            }
            if (marginDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                marginValue = (W3.a_2) remembered;
            } else {
                marginValue = marginPct;
            }
            if (offsetXDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new DefaultLambdas(27);
                    composer.m0(remembered);
                }
                offsetXValue = (W3.a_2) remembered;
            } else {
                offsetXValue = offsetX;
            }
            descriptionValue = descriptionDefault != 0 ? null : contentDescription;
            if (coverDefault != 0) {
                coverIntensity = false;
            }
            if (sheetDefault != 0) {
                sheetValue = null;
            } else {
                sheetValue = sheetBitmap;
            }
            // The placeholder bitmap is wrapped once and reused; later values of
            // BitmapDecoder.placeholder do not reach it.
            Object rememberedShade = composer.Q();
            if (rememberedShade == empty) {
                Bitmap placeholder = (Bitmap) BitmapDecoder.placeholder.getValue();
                h0.g_2 wrapped = new h0.g_2(placeholder);
                composer.m0(wrapped);
                rememberedShade = wrapped;
            }
            h0.g_2 shadeBitmap = (h0.g_2) rememberedShade;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            a0.h_2 alignment = a0.c_2.i;
            x0.K_2 boxPolicy = u.l_2.d(alignment, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, fillMaxSize);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, locals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materialized);
            enterUsed = enterValue;
            if (onExit) {
                composer.c0(-1572973307);
                a0.p_2 shadeModifier = P.L_2.X(fillMaxSize, "shade");
                // The shade drawer is rebuilt on a change to scroll, enter, mimeType or stage, or
                // a different shadeBitmap.
                boolean invalid = (dirty & 0x1c00) == 2048 | ((dirty & 0x1c00000) == 8388608 | (dirty & 0x70000) == 131072)
                        | (dirty & 0xe000) == 16384 | composer.i(shadeBitmap);
                Object drawShade = composer.Q();
                if (invalid || drawShade == empty) {
                    CanvasOverlayDrawer drawer = new CanvasOverlayDrawer(stage, enterUsed, mimeType, scroll, shadeBitmap);
                    composer.m0(drawer);
                    drawShade = drawer;
                }
                j4.v_2.a(shadeModifier, (W3.c_2) drawShade, composer, 0);
            } else {
                composer.c0(-1530393818);
            }
            composer.q(false);
            a0.p_2 pictureModifier = P.L_2.X(fillMaxSize, "picture");
            x0.K_2 pictureBox = u.l_2.d(alignment, false);
            long pictureKeyHash = composer.T;
            int pictureKey = (int) (pictureKeyHash ^ pictureKeyHash >>> 32);
            O.n0_2 pictureLocals = composer.m();
            a0.p_2 pictureMaterialized = a0.a_2.c(composer, pictureModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, pictureBox);
            O.b_2.F(composer, setLocals, pictureLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), pictureKey)) {
                e1.b_2.G(pictureKey, composer, pictureKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, pictureMaterialized);
            int shifted = dirty << 3;
            // sheetBitmap replaces ambient for the glass layer when set, and the icon is
            // panelBitmap only when coverIntensity is true. Flags: art stays in slot 0,
            // contentDescription moves from dirty1 slot 4 to slot 3, scroll, stage and mimeType
            // shift up one slot to heroChipAlpha, camera and heroAlpha, and enter and exit keep
            // slots 7 and 8 as heroScale and onClick.
            drawGlassLayer(art, sheetValue == null ? ambient : sheetValue, coverIntensity ? panelBitmap : null,
                    descriptionValue, scroll, stage, mimeType, enterUsed, exitValue, composer,
                    dirty & 0xe | dirty1 >> 3 & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
                    | dirty & 0x1c00000 | dirty & 0xe000000);
            composer.q(true);
            boolean hasOverlay = false;
            if (badgeValue != null) {
                composer.c0(-1572951955);
                // The badge drawer depends on marginPct's slot, offsetX's slot and the badge
                // bitmap itself.
                boolean invalid = (dirty1 & 0x70) == 32 | composer.i(badgeValue) | (dirty1 & 0x380) == 256;
                Object drawBadge = composer.Q();
                if (invalid || drawBadge == empty) {
                    drawBadge = new BadgeDraw(marginValue, badgeValue, offsetXValue);
                    composer.m0(drawBadge);
                }
                j4.v_2.a(fillMaxSize, (W3.c_2) drawBadge, composer, 6);
            } else {
                composer.c0(-1530393818);
            }
            composer.q(false);
            a0.p_2 plateModifier = P.L_2.X(fillMaxSize, "plate");
            x0.K_2 plateBox = u.l_2.d(alignment, false);
            long plateKeyHash = composer.T;
            int plateKey = (int) (plateKeyHash ^ plateKeyHash >>> 32);
            O.n0_2 plateLocals = composer.m();
            a0.p_2 plateMaterialized = a0.a_2.c(composer, plateModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, plateBox);
            O.b_2.F(composer, setLocals, plateLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), plateKey)) {
                e1.b_2.G(plateKey, composer, plateKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, plateMaterialized);
            AppEnvironment environment = AppEnvironment.INSTANCE;
            boolean blurredPlate;
            // blurredPlate needs plateEnabled, a backdrop (hasBackdrop) and at least one of ambient and art.
            if (SettingsFlags.plateEnabled() && AppEnvironment.hasBackdrop(environment)
                    && (ambient == null ? art : ambient) != null) {
                blurredPlate = true;
            } else {
                blurredPlate = false;
            }
            // With the plate disabled, panelBitmap becomes the overlay, and hasOverlay turns true
            // when it is non-null.
            if (!SettingsFlags.plateEnabled()) {
                plateOverlay = panelBitmap;
            }
            h0.g_2 plateSource;
            // A blurred plate prefers panelBitmap, then ambient, then art; otherwise ambient, then
            // art. With the plate blurred, panelBitmap null and ambient set, ambient is used.
            if (blurredPlate) {
                if (panelBitmap != null) {
                    plateSource = panelBitmap;
                } else if (ambient != null) {
                    plateSource = ambient;
                } else {
                    plateSource = art;
                }
            } else if (ambient != null) {
                plateSource = ambient;
            } else {
                plateSource = art;
            }
            if (plateOverlay != null) {
                hasOverlay = true;
            }
            // dirty << 6 & 0x1ffe000 moves screenSize, scroll, stage and mimeType from slots 2 to
            // 5 into slots 4 to 7; dirty << 3 moves enter and exit into slots 8 and 9; dirty1 >> 9
            // & 0xe moves offsetPct from slot 3 to slot 0 of the second word, as displayActive.
            drawLayers(plateSource, plateOverlay, hasOverlay, SettingsFlags.plateEnabled(), screenSize, scroll, stage,
                    mimeType, enterUsed, exitValue, offsetPct, blurredPlate, composer,
                    dirty << 6 & 0x1ffe000 | shifted & 0xe000000 | shifted & 0x70000000, dirty1 >> 9 & 0xe);
            // Closes the plate box and then the outer box.
            composer.q(true);
            composer.q(true);
        } else {
            // The skipped branch copies the incoming arguments into the locals so the update
            // object gets the same values.
            composer.W();
            exitValue = exit;
            badgeValue = badge;
            marginValue = marginPct;
            descriptionValue = contentDescription;
            sheetValue = sheetBitmap;
            enterUsed = enterValue;
            offsetXValue = offsetX;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContentRenderer(art, ambient, screenSize, scroll, stage, mimeType, onExit, enterUsed, exitValue,
                    panelBitmap, badgeValue, marginValue, offsetXValue, offsetPct, descriptionValue, coverIntensity,
                    sheetValue, $changed, $changed1, $default);
        }
    }

    /**
     * Darkens the two bitmaps returned by GlassUtils.rememberGlassState and draws them with frost,
     * veil and the returned progress in a full-size canvas. Each darkened copy is cached and
     * recomputed only when its source changes, and a null source caches null.
     */
    public static final void drawFrostVeil(h0.g_2 art, W3.a_2 frost, W3.a_2 veil, O.s_2 composer, int $changed) {
        X3.j_2.e("frost", frost);
        X3.j_2.e("veil", veil);
        composer.d0(137938390);
        int dirty = (composer.i(art) ? 4 : 2) | $changed;
        if (($changed & 0x30) == 0) {
            dirty |= composer.i(frost) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.i(veil) ? 256 : 128;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            H3.l_2 layers = GlassUtils.rememberGlassState(art, composer);
            h0.g_2 frostSource = (h0.g_2) layers.i;
            h0.g_2 veilSource = (h0.g_2) layers.j;
            W3.a_2 progress = (W3.a_2) layers.k;
            boolean frostChanged = composer.g(frostSource);
            Object rememberedFrost = composer.Q();
            h0.g_2 darkVeil = null;
            O.V_2 empty = O.n_2.a;
            // darkenBitmap allocates a full copy, so caching it here avoids a new bitmap on each
            // composition.
            if (frostChanged || rememberedFrost == empty) {
                if (frostSource != null) {
                    rememberedFrost = darkenBitmap(frostSource);
                } else {
                    rememberedFrost = null;
                }
                composer.m0(rememberedFrost);
            }
            h0.g_2 darkFrost = (h0.g_2) rememberedFrost;
            boolean veilChanged = composer.g(veilSource);
            Object rememberedVeil = composer.Q();
            if (veilChanged || rememberedVeil == empty) {
                if (veilSource != null) {
                    darkVeil = darkenBitmap(veilSource);
                }
                composer.m0(darkVeil);
                rememberedVeil = darkVeil;
            }
            h0.g_2 darkVeilBitmap = (h0.g_2) rememberedVeil;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // The drawer depends on frost's and veil's slots, progress and both darkened bitmaps.
            boolean invalid = (dirty & 0x70) == 32 | composer.g(progress) | composer.i(darkFrost) | composer.i(darkVeilBitmap)
                    | (dirty & 0x380) == 256;
            Object draw = composer.Q();
            if (invalid || draw == empty) {
                C.C0 drawer = new C.C0(frost, progress, darkFrost, darkVeilBitmap, veil, 2);
                composer.m0(drawer);
                draw = drawer;
            }
            j4.v_2.a(fillMaxSize, (W3.c_2) draw, composer, 6);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new C.Y0_2(art, frost, veil, $changed, 6);
        }
    }

    /**
     * Makes a mutable ARGB_8888 copy, then draws the source over it through dimMatrix, so an
     * opaque pixel channel of 200 ends up 0.8 × 200 + 30 = 190; the result goes through
     * PathBuilder.prepare before wrapping.
     */
    public static final h0.g_2 applyColorFilter(h0.g_2 bitmap) {
        Bitmap copy = h0.h_2.a(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(dimMatrix));
        new Canvas(copy).drawBitmap(h0.h_2.a(bitmap), 0.0F, 0.0F, paint);
        X3.j_2.b(copy);
        Bitmap prepared = PathBuilder.prepare(copy);
        return new h0.g_2(prepared);
    }

    /**
     * Crops rect out of source after scaling the source to dstSize, rounds the corners with a mask
     * whose two radius values are both alpha, and lays a glass overlay on top when wide is true. A
     * 100 × 50 source with dstSize 1000 × 500 is scaled by 10, and a rect starting at (200, 100)
     * places source pixel (20, 10) at the crop's origin.
     */
    public static final h0.g_2 blurBitmap(h0.g_2 source, long dstSize, g0.c_2 rect, float alpha, float tint, boolean wide) {
        float right = rect.c;
        float top = rect.b;
        float left = rect.a;
        int width = Z3.a_2.G(right - left);
        // Width and height never drop below 1, so an empty or inverted rect still yields a 1 × 1
        // bitmap instead of making createBitmap throw.
        if (width < 1) {
            width = 1;
        }
        int height = Z3.a_2.G(rect.d - top);
        if (height < 1) {
            height = 1;
        }
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        X3.j_2.d("createBitmap(...)", target);
        Canvas canvas = new Canvas(target);
        Bitmap sourceBitmap = h0.h_2.a(source);
        Matrix matrix = new Matrix();
        // dstSize packs width as float bits in the upper 32 bits and height in the lower 32.
        float dstWidth = Float.intBitsToFloat((int) (dstSize >> 32));
        Bitmap raw = source.a;
        matrix.setScale(dstWidth / raw.getWidth(), Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / raw.getHeight());
        matrix.postTranslate(-left, -top);
        // Paint(2) sets Paint.FILTER_BITMAP_FLAG, smoothing the scaled drawing.
        canvas.drawBitmap(sourceBitmap, matrix, new Paint(2));
        // clip the crop to rounded corners
        Bitmap mask = PathBuilder.roundedMask(width, height, alpha, alpha);
        Paint paint = new Paint();
        // DST_IN keeps the crop's pixels only where the mask has coverage, scaled by the mask's
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        if (wide) {
            canvas.drawBitmap(h0.h_2.a(GlassUtils.glassEdgeBitmap(alpha, tint, width, height, true, true)), 0.0F, 0.0F, null);
        }
        Bitmap prepared = PathBuilder.prepare(target);
        return new h0.g_2(prepared);
    }

    /**
     * Packs the destination offset as x << 32 | y and the size as width << 32 | height, each from
     * Z3.a_2.G of the rect's edges; with whole-number edges, a rect from (10, 20) to (110, 70)
     * gives offset (10, 20) and size 100 × 50.
     */
    public static final void drawBitmapRect(j0.d_2 drawScope, h0.g_2 bitmap, g0.c_2 rect, float alpha) {
        float left = rect.a;
        int x = Z3.a_2.G(left);
        float top = rect.b;
        e1.b_2.p(drawScope, bitmap, 0L, 0L, (long) x << 32 | Z3.a_2.G(top) & 0xffffffffL,
                (long) Z3.a_2.G(rect.c - left) << 32 | Z3.a_2.G(rect.d - top) & 0xffffffffL, alpha, null, 1, 454);
    }

    /**
     * Center-crops to fill the draw area: a 400 × 400 bitmap into 200 × 100 gives scales 0.5 and
     * 0.25, keeps 0.5, so the source region is 400 × 200 starting at (0, 100).
     */
    public static final void drawBitmapFit(j0.d_2 drawScope, h0.g_2 bitmap, float alpha) {
        int width = Z3.a_2.G(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        long dstSize = Z3.a_2.G(Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL))) & 0xffffffffL | (long) width << 32;
        int dstWidth = (int) (dstSize >> 32);
        if (dstWidth > 0) {
            int dstHeight = (int) (dstSize & 0xffffffffL);
            if (dstHeight > 0) {
                // An empty bitmap with a non-empty area draws nothing, because the return is
                // reached without a draw call.
                if (bitmap.a.getWidth() > 0) {
                    Bitmap raw = bitmap.a;
                    if (raw.getHeight() > 0) {
                        // center-crop the bitmap to fill the draw area
                        float targetWidth = dstWidth;
                        float scaleX = targetWidth / raw.getWidth();
                        float targetHeight = dstHeight;
                        float scale = Math.max(scaleX, targetHeight / raw.getHeight());
                        int srcWidth = P.M_2.w(Z3.a_2.G(targetWidth / scale), 1, raw.getWidth());
                        int srcHeight = P.M_2.w(Z3.a_2.G(targetHeight / scale), 1, raw.getHeight());
                        e1.b_2.p(drawScope, bitmap,
                                (long) ((raw.getWidth() - srcWidth) / 2) << 32 | (raw.getHeight() - srcHeight) / 2 & 0xffffffffL,
                                0xffffffffL & srcHeight | (long) srcWidth << 32, 0L, dstSize, alpha, null, 1, 448);
                    }
                }
                return;
            }
        }
        // Reached only when the area has zero or negative width or height; it passes zeros in the
        // three positions before dstSize.
        e1.b_2.p(drawScope, bitmap, 0L, 0L, 0L, dstSize, alpha, null, 1, 462);
    }

    /**
     * Maps conditions by ordinal: 0 gives Sun by day and Moon at night, 1 gives CloudSun by day
     * and Cloud at night, 2 always Cloud, then fog, rain, snow and bolt icons for 3 to 6; other
     * ordinals throw F0.e_2.
     */
    public static final StatusIcon toWeatherIcon(WeatherReading weatherReading) {
        WeatherCondition condition = weatherReading.condition;
        boolean daytime = weatherReading.daytime;
        int ordinal = condition.ordinal();
        StatusIcon cloud = StatusIcon.Cloud;
        switch (ordinal) {
            case 0:
                if (daytime) {
                    return StatusIcon.Sun;
                }
                return StatusIcon.Moon;
            case 1:
                if (daytime) {
                    return StatusIcon.CloudSun;
                }
                return cloud;
            case 2:
                return cloud;
            case 3:
                return StatusIcon.CloudFog;
            case 4:
                return StatusIcon.CloudRain;
            case 5:
                return StatusIcon.CloudSnow;
            case 6:
                return StatusIcon.CloudBolt;
            default:
                throw new F0.e_2(0);
        }
    }

    /**
     * Reads the standard battery broadcast extras; a null intent or one without "present" stores
     * null.
     */
    public static final void updateBattery(androidx.compose.runtime.MutableState level, Intent intent) {
        BatteryLevel none = null;
        if (intent != null) {
            if (intent.getBooleanExtra("present", false)) {
                int scale = intent.getIntExtra("scale", 100);
                // A scale below 1 is treated as 1 so the division stays defined.
                int safeScale = scale < 1 ? 1 : scale;
                // Level 45 at scale 50 gives 90; a missing level reads as -1 and gives a negative
                // percent.
                int percent = intent.getIntExtra("level", -1) * 100 / safeScale;
                boolean plugged = intent.getIntExtra("plugged", 0) != 0;
                boolean statusUnknown = intent.getIntExtra("status", 0) == 1;
                // A BatteryLevel is stored only for a positive percent with plugged at 0 and a
                // status other than 1; 0 percent, any plugged value or status 1 store null.
                level.setValue(percent > 0 && !plugged && !statusUnknown ? new BatteryLevel(percent) : none);
                return;
            }
        }
        level.setValue(null);
    }

    /**
     * Returns the same remembered state across compositions, seeded once with LocalDateTime.now();
     * a TimeTickEffect built from lifecycle, timeState and context is handed to O.b_2.d with context and
     * lifecycle as keys and rebuilt whenever either differs.
     */
    public static final O.a0_2 rememberTimeState(O.s_2 composer) {
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        androidx.lifecycle.w_2 lifecycle = ((androidx.lifecycle.u_2) composer.k(u1.a_2.a)).g();
        Object remembered = composer.Q();
        O.V_2 empty = O.n_2.a;
        if (remembered == empty) {
            remembered = O.b_2.x(LocalDateTime.now());
            composer.m0(remembered);
        }
        O.a0_2 timeState = (O.a0_2) remembered;
        boolean changed = composer.i(context) | composer.i(lifecycle);
        Object effect = composer.Q();
        if (changed || effect == empty) {
            effect = new TimeTickEffect(lifecycle, timeState, context);
            composer.m0(effect);
        }
        O.b_2.d(context, lifecycle, (W3.c_2) effect, composer);
        return timeState;
    }
}
