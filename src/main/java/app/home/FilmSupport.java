/*
 * Holds process-wide flags, caches and composables for wallpaper film playback on the home screen,
 * plus a few startup probes that decide how that playback may run. The probes initFilmSupport,
 * isStuckBoot and hasTclExtractor read Build.FINGERPRINT and store their verdicts in the
 * "wallpaper_frames" preferences as "fingerprint|true" or "fingerprint|false", so each costly file
 * scan runs once per firmware. mediaStepsView picks a resume item and the film-enabled flag once,
 * then hands them to playbackScreen, which owns the remembered player and its effects. Every
 * composable ends by installing a restart lambda that captures its original arguments and the
 * caller's changed bits.
 */
package app.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.orchard.tv.MainActivity;

import app.background.DispatchTask;
import app.home.FolderPopupContent;
import app.background.Lambda;
import app.background.ScreensaverTask;
import app.background.TextLambda;
import app.backdrop.Listener;
import app.backdrop.PathBuilder;
import app.brightness.AppUtils;
import app.core.Formats;
import app.diagnostics.Logger;
import app.diagnostics.MappingFunction;
import app.garden.funcs.Functions;
import app.ui.FilmPlayer;
import remote.AppEnvironment;
import app.launcher.ApkFileFilter;
import app.quiz3.ProgressOverlayDrawer;
import app.motion.KeyHandler;
import app.motion.RecomposeLambda;
import app.motion.SwitchableContent;
import app.tasks.CollectionTask;
import app.tasks.TaskContinuation;
import app.theme.MotionCurves;
import app.theme.Palette;
import app.theme.TextStyles;
import app.ui.ComposeLambda;

import j$.time.LocalDate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class FilmSupport {
    public static boolean ready;
    /**
     * Null means isStuckBoot has not run yet in this process; after the first call it holds that
     * call's answer, so preference changes made later in the process are not seen.
     */
    public static volatile Boolean stuckBootCache;
    /**
     * Written only by checkLegacyTvIntent, and only when the package lookup there succeeds, so on
     * other devices it keeps whatever value it already had.
     */
    public static volatile boolean legacyTvIntent;
    /**
     * Set once by initFilmSupport to the application context; because that method does nothing
     * while this field is non-null, every call after the first is skipped.
     */
    public static volatile Context appContext;
    /**
     * The decision initFilmSupport reaches: true comes either from the "film_in_app" setting or
     * from a decoder string found in the codec lists.
     */
    public static volatile boolean filmInApp;
    /**
     * Becomes true when the "copy_crashed" preference holds the current firmware fingerprint,
     * including the case where initFilmSupport has just turned a leftover "copy_under_way" mark
     * into that value.
     */
    public static volatile boolean copyCrashed;
    public static volatile boolean filmFlag;
    /**
     * Null until hasTclExtractor first runs; after that it holds that run's answer for the rest of
     * the process.
     */
    public static volatile Boolean tclExtractorCache;
    /** Packed lunar calendar data for each year from 1901; bits 17 to 23 hold the date of the new year. */
    public static final int[] lunarNewYearData;
    public static final String[] lunarMonthNames;
    public static final String[] lunarDayTens;
    public static final String[] chineseNumerals;
    /**
     * Six durations from 3 s to 30 s in ascending order, in milliseconds.
     */
    public static final long[] intervalsMs;

    static {
        // Entry i belongs to year 1901 + i. decodeDate indexes this array without a bounds check,
        // so an index past the last entry throws ArrayIndexOutOfBoundsException.
        lunarNewYearData = new int[]{6714656, 5302864, 3892389, 6317232, 4762032, 3364196, 5920416, 4502928, 2979106, 5535008, 4043350,
                6599248, 5022896, 3484341, 6073040, 4740768, 3061394, 5692048, 4446503, 6871328, 5296720, 3777749,
                6333792, 4860768, 3234644, 5926208, 4516496, 3139874, 5564704, 3986022, 6443696, 5023088, 3484517,
                6075808, 4746560, 3206291, 5665936, 4155703, 6727984, 5264048, 3581366, 6204112, 4871840, 3388756,
                5945920, 4502672, 2992434, 5548368, 3887831, 6443872, 5024464, 3627685, 6052640, 4643408, 3265699,
                5821600, 4106584, 6596976, 5264736, 3713878, 6204752, 4877600, 3336788, 5958224, 4482208, 2804083,
                5417392, 4019623, 6444704, 5027472, 3634469, 6206752, 4633168, 3105972, 5678256, 4147896, 6564560,
                5134032, 3716758, 6347408, 4905248, 3396180, 5952080, 4564186, 6858080, 5385056, 3824470, 6450512,
                5040784, 3664165, 6220064, 4772448, 3056995, 5547376, 4148584, 6698400, 5139792, 3763349, 6321296,
                4876592, 3232436, 5788336, 4367792, 2971042, 5396128, 3913047, 6601280, 5158032, 3516725, 6072656,
                4608720, 3058388, 5548880, 4151977, 6708512, 5298768, 3789990, 6345888, 4901200, 3363556, 5789024,
                4369232, 2972450, 5532960, 3861078, 6451792, 5006512, 3459445, 5950128, 4609440, 3059043, 5682832,
                4158763, 6731040, 5288528, 3777718, 6202544, 4737712, 3167669, 5790416, 4372128, 2995490, 5560608,
                4051543, 6476368, 5023056, 3492565, 6048608, 4479824, 3070627, 5696656, 4450600, 6744352, 5296736,
                3712358, 6202736, 4738400, 3173716, 5797200, 4486288, 2812211, 5400880, 3887799, 6443696, 4892080,
                3495333, 6051488, 4634192, 3110052, 5682336, 4172120, 6728016, 5133008, 3582678, 6204240, 4872864,
                3193428, 5823056, 4510880, 3000659, 5425504, 3904743, 6444384, 5024592, 3496741, 6057248, 4647504,
                3204260, 5531824, 3983736, 6572720, 5133744, 3583334, 6207136, 4879648, 3371604, 5812816, 4368560,
                2836914, 5393072};
        lunarMonthNames = new String[]{"\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
                "\u5341", "\u51ac", "\u814a"};
        lunarDayTens = new String[]{"\u521d", "\u5341", "\u5eff", "\u4e09"};
        chineseNumerals = new String[]{"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
                "\u5341"};
        intervalsMs = new long[]{3000L, 5000L, 10000L, 15000L, 20000L, 30000L};
    }

    /**
     * Shows animated content while visible is true, passes visible and onDismiss to O0.s_2.a, and
     * starts a BackgroundJob keyed on visible that shares one remembered state holder with the
     * ComposeLambda drawn inside.
     */
    public static final void dialogOverlay(boolean visible, W3.a_2 onDismiss, O.s_2 composer, int changed) {
        X3.j_2.e("onDismiss", onDismiss);
        composer.d0(1429243447);
        // Each parameter gets a two-bit slot: visible is 4 when composer.h reports a change and 2
        // otherwise, and onDismiss is 32 or 16. The caller's changed bits are ORed in on top.
        int dirty = (composer.h(visible) ? 4 : 2) | changed | (composer.i(onDismiss) ? 32 : 16);
        // 18 is 2 | 16, the value both parameters give when no change is reported. The second
        // argument is therefore false only when neither parameter changed and bit 0 of changed is
        // clear; in that case the else branch calls W instead of composing the body.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            int visibleBits = dirty & 0xe;
            O0.s_2.a(visible, onDismiss, composer, dirty & 0x7e, 0);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The holder starts at null and is created only when Q returns the O.n_2.a value.
            // Later passes reuse the same holder, so the job and the content both see the same
            // state object.
            Object rememberedState = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedState == empty) {
                rememberedState = O.b_2.x(null);
                composer.m0(rememberedState);
            }
            O.a0_2 mutableState = (O.a0_2) rememberedState;
            Boolean visibleKey = visible;
            // visibleBits is 4 only when composer.h reported visible as changed; together with a
            // changed context, this forces a new BackgroundJob to capture the current values.
            boolean visibleChanged = visibleBits == 4;
            boolean invalid = composer.i(context) | visibleChanged;
            Object rememberedJob = composer.Q();
            // O.b_2.g receives the job and visibleKey, so a flip of visible passes both a new key
            // and a new job object.
            if (invalid || rememberedJob == empty) {
                BackgroundJob backgroundJob = new BackgroundJob(0, null, mutableState, context, visible);
                composer.m0(backgroundJob);
                rememberedJob = backgroundJob;
            }
            O.b_2.g(composer, (W3.e_2) rememberedJob, visibleKey);
            // The numbers here (200, 300 with 0.94, and 150 twice) match draggableCard, so the two
            // overlays animate alike; change both places together.
            m.r easing = MotionCurves.standard;
            l.N_2 fadeIn = l.I_2.a(m.d_2.n(200, 2, easing), 2);
            m.k0_2 scaleSpec = m.d_2.n(300, 2, MotionCurves.emphasized);
            l.N_2 enterTransition = fadeIn.a(l.I_2.c(0.94F, app.graphics.U_2.b, scaleSpec));
            l.O_2 exitTransition = l.I_2.b(m.d_2.n(150, 2, easing), 2).a(l.I_2.e(m.d_2.n(150, 2, easing)));
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.d_2.c, enterTransition, exitTransition, null,
                    W.k_2.e(-95296241, new ComposeLambda(onDismiss, 1, mutableState), composer), composer, visibleBits | 0x30db0, 16);
        } else {
            composer.W();
        }
        // The restart lambda receives the caller's changed value rather than dirty, so a rerun
        // computes the change bits afresh.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SwitchableContent(visible, onDismiss, changed, 1);
        }
    }

    /**
     * Boxes value with Boolean.valueOf before storing it; moveMediaItemForward uses this to clear
     * its ready flag.
     */
    public static final void setStateValue(O.a0_2 mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Draws a focusable, scrollable box whose text is url, or a string resource when url is null
     * or empty. The box gets a tinted backdrop whose alpha follows focus, and its key handler
     * scrolls by a fixed step.
     */
    public static final void aboutLicenseRow(String url, f0.s_2 focusRequester, a0.p_2 modifier, O.s_2 composer, int changed) {
        composer.d0(1511857815);
        // focusRequester is never compared, so its slot (16 or 32) comes only from changed. 146 is
        // 2 | 16 | 128, so the body is skipped only when url and modifier are unchanged and the
        // caller marked focusRequester with 16.
        int dirty = changed | (composer.g(url) ? 4 : 2) | (composer.g(modifier) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            o.g0_2 scrollState = j4.v_2.s(composer);
            Object rememberedScope = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedScope == empty) {
                rememberedScope = O.b_2.p(composer);
                composer.m0(rememberedScope);
            }
            h4.x_2 coroutineScope = (h4.x_2) rememberedScope;
            Object rememberedFocus = composer.Q();
            if (rememberedFocus == empty) {
                rememberedFocus = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedFocus);
            }
            O.a0_2 focused = (O.a0_2) rememberedFocus;
            // The value 64 goes through B on the object read from A0.G0_2.h. Because the result is
            // a key for the KeyHandler below, a different result gives a new handler.
            float scrollStep = ((W0.c_2) composer.k(A0.G0_2.h)).B(64);
            // The target is 1 while the focused state is true and 0 otherwise, animated over 140
            // with MotionCurves.standard. Listener reads this animated value to set the backdrop
            // layer.
            O.Q0_2 focusAlpha = m.e_2.b(((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F, m.d_2.n(140, 2, MotionCurves.standard),
                    "about-license-focus", composer, 3120);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long compositeKeyHash = composer.T;
            // Folds the 64-bit composer.T into an int by XORing its high and low halves; for
            // example 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKey = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            O.n0_2 currentCompositionLocalMap = composer.m();
            a0.p_2 boxModifier = a0.a_2.c(composer, modifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            // The sequence f0, then l or p0, then the four O.b_2.F / key writes in the order
            // measure policy, local map, composite key, modifier, is repeated for the column
            // below. Each f0 is matched by one q(true) at the end of the body.
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, currentCompositionLocalMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            // The composite key is written only when S is set or the stored value differs, which
            // saves a write on passes where nothing moved.
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, boxModifier);
            a0.p_2 backdropModifier = androidx.compose.foundation.layout.b_2.a.b(a0.m_2.a);
            boolean alphaChanged = composer.g(focusAlpha);
            Object rememberedLayer = composer.Q();
            if (alphaChanged || rememberedLayer == empty) {
                // Rebuilt whenever focusAlpha is a different object, so the layer block always
                // reads the current animated value.
                rememberedLayer = new Listener(focusAlpha, 3);
                composer.m0(rememberedLayer);
            }
            u.l_2.a(PathBuilder.tint(androidx.compose.ui.graphics.a_2.a(backdropModifier, (W3.c_2) rememberedLayer), Palette.highlight, 12), composer, 0);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            Object rememberedFocusChange = composer.Q();
            if (rememberedFocusChange == empty) {
                // Remembered without keys, because the focused holder it captures is itself
                // remembered once and never replaced.
                rememberedFocusChange = new Lambda(8, focused);
                composer.m0(rememberedFocusChange);
            }
            a0.p_2 focusModifier = androidx.compose.ui.focus.a_2.c(fillElement, (W3.c_2) rememberedFocusChange);
            // Any change to scrollState, the coroutine scope or the float scroll step gives a new
            // KeyHandler, so key presses always scroll the current state by the current step.
            boolean keyInvalid = composer.g(scrollState) | composer.i(coroutineScope) | composer.d(scrollStep);
            Object rememberedKeyHandler = composer.Q();
            if (keyInvalid || rememberedKeyHandler == empty) {
                rememberedKeyHandler = new KeyHandler(scrollState, coroutineScope, scrollStep, 1);
                composer.m0(rememberedKeyHandler);
            }
            a0.p_2 keyModifier = androidx.compose.foundation.a_2.i(androidx.compose.ui.focus.a_2.b(androidx.compose.ui.input.key.a_2.a(focusModifier,
                    (W3.c_2) rememberedKeyHandler), focusRequester), false, 3);
            boolean scrollChanged = composer.g(scrollState);
            Object rememberedDraw = composer.Q();
            if (scrollChanged || rememberedDraw == empty) {
                // ProgressOverlayDrawer (mode 1, the scroll thumb) is the draw block for keyModifier and sees both the
                // scroll state and the focus flag; it is rebuilt only when scrollState changes.
                rememberedDraw = new ProgressOverlayDrawer(scrollState, focused, 1);
                composer.m0(rememberedDraw);
            }
            a0.p_2 scrollModifier = j4.v_2.u(androidx.compose.ui.draw.a_2.c(keyModifier, (W3.c_2) rememberedDraw), scrollState);
            float verticalPadding = 8;
            // Arguments are 10, 8, 16, 8, with verticalPadding supplying the second and fourth.
            a0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(scrollModifier, 10, verticalPadding, 16, verticalPadding);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
            long compositeKeyHash2 = composer.T;
            int compositeKey2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            O.n0_2 currentCompositionLocalMap2 = composer.m();
            a0.p_2 columnModifier = a0.a_2.c(composer, paddedModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            O.b_2.F(composer, setLocalMap, currentCompositionLocalMap2);
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey2)) {
                e1.b_2.G(compositeKey2, composer, compositeKey2, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, columnModifier);
            // A null url and an empty url are treated the same: both fall back to the resource
            // text.
            String text = null;
            if (url != null && url.length() > 0) {
                text = url;
            }
            // The two branches use different group keys (-1949500511 through
            // Formats.groupedString, -1949501627 here), so switching between url text and resource
            // text changes the group structure.
            if (text == null) {
                text = Formats.groupedStringWithFlag(composer, -1949500511, 2131492869, composer, false);
            } else {
                composer.c0(-1949501627);
                composer.q(false);
            }
            C.k0_2.b(text, null, K0.P_2.a(TextStyles.body, Palette.textPrimary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                    composer, 0, 1018);
            // One q(true) for each of the two f0 calls above, closing the column first and then
            // the box.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        // Runs on both paths, so the restart lambda is installed whether or not the body was
        // composed.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TextLambda(url, focusRequester, modifier, changed, 2);
        }
    }

    /**
     * Owns one remembered player per call site and wires it to effects: a listener effect, an
     * optional foreground poller, a resume coroutine, a playlist task keyed on images, a steps
     * continuation and a watch task. It then draws the player's view at the remembered aspect
     * ratio.
     */
    public static final void playbackScreen(List images, H3.g_2 resumeItem, boolean filmEnabled, boolean active, k4.u_2 steps,
            W3.a_2 onUnavailable, O.s_2 composer, int changed) {
        composer.d0(-1681702374);
        int dirty;
        // A slot is compared only when the caller left its bits at 0; otherwise the caller's bits
        // are taken as given. The six slots are images 0x6, resumeItem 0x30, filmEnabled 0x180,
        // active 0xc00, steps 0x6000 and onUnavailable 0x30000.
        if ((changed & 6) == 0) {
            dirty = (composer.i(images) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(resumeItem) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(filmEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(active) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(steps) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onUnavailable) ? 131072 : 65536;
        }
        // 74898 is 0x12492 = 2 | 16 | 128 | 1024 | 8192 | 65536, the "no change" value of all six
        // slots. Any reported change, or bit 0 of changed, makes the body run.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object rememberedPlayer = composer.Q();
            O.V_2 empty = O.n_2.a;
            // The player is built only on the first pass at this call site. Detaching
            // FilmPlayer.instance's player first means two players are not left attached at once.
            if (rememberedPlayer == empty) {
                // Detach the previously active player before a new one is built.
                FilmPlayer previous = FilmPlayer.instance;
                if (previous != null) {
                    H1.H_2 previousPlayer = previous.player;
                    if (previousPlayer != null) {
                        previousPlayer.f();
                        previousPlayer.d0();
                        previousPlayer.Y(null);
                        Object emptyCues = A1.c_2.b;
                        p3.Y_2 emptyList = p3.Y_2.m;
                        long positionUs = previousPlayer.f0.s;
                        new A1.c_2(emptyList);
                    }
                }
                H1.r builder = new H1.r(context);
                // These checks use the same numbers as the H1.k_2 constructor below (500, 1000,
                // 5000, 15000); if one side is edited without the other, the checks pass on values
                // the player never uses.
                H1.k_2.a("bufferForPlaybackMs", 500, 0, "0");
                H1.k_2.a("bufferForPlaybackAfterRebufferMs", 1000, 0, "0");
                H1.k_2.a("minBufferMs", 5000, 500, "bufferForPlaybackMs");
                H1.k_2.a("minBufferMs", 5000, 1000, "bufferForPlaybackAfterRebufferMs");
                H1.k_2.a("maxBufferMs", 15000, 5000, "minBufferMs");
                R1.f_2 allocator = new R1.f_2();
                // Arguments in order: 5000, 15000, 500, 1000, 12582912, with the allocator first.
                H1.k_2 loadControl = new H1.k_2(allocator, 5000, 15000, 500, 1000, 12582912);
                B1.b_2.j(!builder.t);
                builder.f = new H1.p_2(loadControl, 0);
                H1.H_2 player = builder.a();
                rememberedPlayer = player;
                player.X(0.0F);
                player.d0();
                Q1.j_2 parameters = ((Q1.q_2) player.i).g();
                parameters.getClass();
                Q1.i_2 parametersBuilder = new Q1.i_2(parameters);
                parametersBuilder.b(1, true);
                player.R(new Q1.j_2(parametersBuilder));
                player.Q(2);
                player.U(1);
                // The new player is the one on screen now (read by the resume item and the own screensaver's start).
                FilmPlayer.instance = new FilmPlayer(player);
                composer.m0(rememberedPlayer);
            }
            H1.t_2 player = (H1.t_2) rememberedPlayer;
            X3.j_2.b(player);
            O.a0_2 activeState = O.b_2.E(active, composer);
            Object rememberedIndex = composer.Q();
            // The index holder comes from Formats.rememberNewState starting at 0 when the slot is
            // empty; otherwise the earlier holder is reused.
            O.f0_2 itemIndex = (O.f0_2) (rememberedIndex == empty ? Formats.rememberNewState(0, composer) : rememberedIndex);
            Object rememberedPlaying = composer.Q();
            if (rememberedPlaying == empty) {
                rememberedPlaying = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedPlaying);
            }
            O.a0_2 playing = (O.a0_2) rememberedPlaying;
            Object rememberedRatio = composer.Q();
            if (rememberedRatio == empty) {
                // Starts at 1.7777778 (16 / 9); the video modifier below reads it on every pass.
                rememberedRatio = new O.e0_2(1.7777778F);
                composer.m0(rememberedRatio);
            }
            O.e0_2 aspectRatio = (O.e0_2) rememberedRatio;
            Object rememberedFailed = composer.Q();
            if (rememberedFailed == empty) {
                // One set instance is shared by ScreensaverEffect and CollectionTask, and it lives
                // as long as this call site, so anything one of them adds is visible to the other.
                rememberedFailed = new HashSet<>();
                composer.m0(rememberedFailed);
            }
            HashSet hashSet = (HashSet) rememberedFailed;
            boolean listenerInvalid = composer.i(player) | composer.i(hashSet);
            int dismissBits = dirty & 0x70000;
            int filmEnabledBits = dirty & 0x380;
            // dismissBits == 131072 means onUnavailable was reported changed, and filmEnabledBits
            // == 256 means filmEnabled was; either one, or a new player or set, gives a new
            // ScreensaverEffect.
            boolean listenerChanged = listenerInvalid | dismissBits == 131072 | filmEnabledBits == 256;
            Object rememberedListener = composer.Q();
            O.Q0_2 playingValue = playing;
            if (listenerChanged || rememberedListener == empty) {
                rememberedListener = new ScreensaverEffect(player, hashSet, playing, aspectRatio, itemIndex, onUnavailable, filmEnabled);
                composer.m0(rememberedListener);
            }
            O.b_2.c(player, (W3.c_2) rememberedListener, composer);
            // The poller exists only while filmEnabled is true. The two branches use different c0
            // keys, and both are closed by the q(false) below.
            if (filmEnabled) {
                composer.c0(-1208141665);
                H3.n_2 unit = H3.n_2.a;
                boolean pollerInvalid = composer.i(player) | composer.i(context) | composer.g(activeState);
                Object rememberedPoller = composer.Q();
                if (pollerInvalid || rememberedPoller == empty) {
                    rememberedPoller = new ForegroundAppPoller((H1.H_2) player, context, activeState, null);
                    composer.m0(rememberedPoller);
                }
                O.b_2.g(composer, (W3.e_2) rememberedPoller, unit);
            } else {
                composer.c0(1195371880);
            }
            composer.q(false);
            Boolean activeKey = active;
            // Nonzero when active (2048 in the 0x1c00 mask) or filmEnabled (256) was reported
            // changed. The coroutine is keyed on activeKey.
            int resumeInvalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (filmEnabledBits == 256 ? 1 : 0);
            Object rememberedResume = composer.Q();
            if (resumeInvalid != 0 || rememberedResume == empty) {
                rememberedResume = new WallpaperResumeCoroutine(active, filmEnabled, null);
                composer.m0(rememberedResume);
            }
            O.b_2.g(composer, (W3.e_2) rememberedResume, activeKey);
            // Rebuilt when resumeItem (32), images, onUnavailable or the player changes, and keyed
            // on images, so a new list passes a new task.
            boolean playlistInvalid = (dirty & 0x70) == 32 | (composer.i(images) | dismissBits == 131072) | composer.i(player);
            Object rememberedPlaylist = composer.Q();
            if (playlistInvalid || rememberedPlaylist == empty) {
                ScreensaverTask screensaverTask = new ScreensaverTask(images, onUnavailable, resumeItem, player, null, 4);
                composer.m0(screensaverTask);
                rememberedPlaylist = screensaverTask;
            }
            O.b_2.g(composer, (W3.e_2) rememberedPlaylist, images);
            boolean stepsInvalid = composer.i(steps) | composer.i(player);
            Object rememberedSteps = composer.Q();
            if (stepsInvalid || rememberedSteps == empty) {
                rememberedSteps = new TaskContinuation(steps, player, null, 19);
                composer.m0(rememberedSteps);
            }
            O.b_2.g(composer, (W3.e_2) rememberedSteps, steps);
            Integer index = itemIndex.h();
            Boolean isPlaying = (Boolean) playingValue.getValue();
            isPlaying.getClass();
            // True for an empty list as well; only a null images value makes it false, as on
            // mediaStepsView's first pass.
            Boolean hasImages = images != null;
            boolean watchInvalid = composer.i(images) | composer.i(hashSet) | composer.i(player) | dismissBits == 131072;
            Object rememberedWatch = composer.Q();
            if (watchInvalid || rememberedWatch == empty) {
                CollectionTask collectionTask = new CollectionTask(images, hashSet, player, playingValue, onUnavailable, itemIndex, null, 5);
                composer.m0(collectionTask);
                rememberedWatch = collectionTask;
            }
            O.b_2.i(index, isPlaying, hasImages, (W3.e_2) rememberedWatch, composer);
            a0.m_2 modifierCompanion = a0.m_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long compositeKeyHash = composer.T;
            int compositeKey = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            O.n0_2 currentCompositionLocalMap = composer.m();
            a0.p_2 boxModifier = a0.a_2.c(composer, fillElement);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, boxPolicy);
            O.b_2.F(composer, z0.j_2.e, currentCompositionLocalMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, boxModifier);
            // aspectRatio.h() is read here during composition, so a new ratio stored by the
            // effects changes the modifier on the next pass.
            a0.p_2 videoModifier = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion,
                    a0.c_2.m), aspectRatio.h());
            boolean factoryInvalid = composer.i(player);
            Object rememberedFactory = composer.Q();
            if (factoryInvalid || rememberedFactory == empty) {
                // The factory (variant 2) and the release block (variant 3) are both rebuilt only
                // when the player changes.
                rememberedFactory = new SurfaceViewFactory(player, 2);
                composer.m0(rememberedFactory);
            }
            W3.c_2 factory = (W3.c_2) rememberedFactory;
            boolean updateInvalid = composer.i(player);
            Object rememberedUpdate = composer.Q();
            if (updateInvalid || rememberedUpdate == empty) {
                rememberedUpdate = new SurfaceViewFactory(player, 3);
                composer.m0(rememberedUpdate);
            }
            androidx.compose.ui.viewinterop.a_2.b(factory, videoModifier, (W3.c_2) rememberedUpdate, null, composer, 0, 20);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Captures all six arguments and the original changed bits, so a rerun recomputes
            // every slot.
            scope.d = new ScreenContentLambda(images, resumeItem, filmEnabled, active, steps, onUnavailable, changed);
        }
    }

    /**
     * Shows an animated card whose content is a FolderPopupContent with all callbacks, the shared
     * map, the scroll state and the screen size. When either remembered input is null it returns
     * early, with a restart lambda whose last argument tells which exit was taken.
     */
    public static final void draggableCard(String wallpaperPath, List videoPaths, boolean visible, boolean interactive,
            float cardWidth, float cardHeight, int position, String labelOverride, boolean editing, boolean highlighted,
            W3.f_2 onDragStart, W3.e_2 onDrag, W3.e_2 onDragEnd, W3.c_2 onDragCancel, W3.c_2 onCardBounds,
            W3.e_2 onLaunch, W3.e_2 onLongPress, W3.a_2 onDismiss, O.s_2 composer, int changed, int changed1) {
        X3.j_2.e("onDragStart", onDragStart);
        X3.j_2.e("onDrag", onDrag);
        X3.j_2.e("onDragEnd", onDragEnd);
        X3.j_2.e("onDragCancel", onDragCancel);
        X3.j_2.e("onCardBounds", onCardBounds);
        X3.j_2.e("onLaunch", onLaunch);
        X3.j_2.e("onLongPress", onLongPress);
        X3.j_2.e("onDismiss", onDismiss);
        composer.d0(-1710186643);
        // Ten value parameters fill dirty in three-bit slots from 0x6 up to 0x30000000; the eight
        // callbacks fill dirty1 the same way from 0x6 up to 0xc00000.
        int dirty = changed | (composer.g(wallpaperPath) ? 4 : 2) | (composer.i(videoPaths) ? 32 : 16);
        dirty |= composer.h(visible) ? 256 : 128;
        dirty |= composer.h(interactive) ? 2048 : 1024;
        dirty |= composer.d(cardWidth) ? 16384 : 8192;
        dirty |= composer.d(cardHeight) ? 131072 : 65536;
        dirty |= composer.e(position) ? 1048576 : 524288;
        dirty |= (composer.g(labelOverride) ? 8388608 : 4194304) | (composer.h(editing) ? 67108864 : 33554432)
                | (composer.h(highlighted) ? 536870912 : 268435456);
        // onCardBounds and onLongPress are compared only when their bits in changed1 are 0; the
        // other six callbacks are always compared and ORed in.
        int dirty1 = changed1 | (composer.i(onDragStart) ? 4 : 2) | (composer.i(onDrag) ? 32 : 16) | (composer.i(onDragEnd) ? 256 : 128)
                | (composer.i(onDragCancel) ? 2048 : 1024);
        dirty1 = ((changed1 & 0x6000) == 0 ? dirty1 | (composer.i(onCardBounds) ? 16384 : 8192) : dirty1) | (composer.i(onLaunch) ? 131072 : 65536);
        dirty1 = ((0x180000 & changed1) == 0 ? dirty1 | (composer.i(onLongPress) ? 1048576 : 524288) : dirty1)
                | (composer.i(onDismiss) ? 8388608 : 4194304);
        // 306783378 is 0x12492492, the "no change" value of all ten slots, and 4793490 is
        // 0x492492, the same for the eight callbacks; a change in any slot runs the body.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490)) {
            // A null result ends composition here with restart variant 0. Nothing below runs,
            // including O0.s_2.a and the animated content.
            String path = (String) LauncherUiKt.rememberValue(wallpaperPath, composer);
            if (path == null) {
                O.s0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new ContentLayerAction(wallpaperPath, videoPaths, visible, interactive, cardWidth, cardHeight, position, labelOverride,
                            editing, highlighted, onDragStart, onDrag, onDragEnd, onDragCancel, onCardBounds, onLaunch, onLongPress, onDismiss,
                            changed, changed1, 0);
                    return;
                }
                return;
            }
            // An empty videoPaths list is passed as null, so it takes the same kind of early exit
            // as a null result, with variant 1.
            List paths = (List) LauncherUiKt.rememberValue(!videoPaths.isEmpty() ? videoPaths : null, composer);
            if (paths == null) {
                O.s0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new ContentLayerAction(wallpaperPath, videoPaths, visible, interactive, cardWidth, cardHeight, position, labelOverride,
                            editing, highlighted, onDragStart, onDrag, onDragEnd, onDragCancel, onCardBounds, onLaunch, onLongPress, onDismiss,
                            changed, changed1, 1);
                    return;
                }
                return;
            }
            Object rememberedMap = composer.Q();
            if (rememberedMap == O.n_2.a) {
                // Created once per call site and passed into FolderCardLambda, so its entries
                // survive later passes.
                rememberedMap = new HashMap<>();
                composer.m0(rememberedMap);
            }
            HashMap map = (HashMap) rememberedMap;
            o.g0_2 scrollState = j4.v_2.s(composer);
            H3.g_2 screenSize = AppUtils.screenSize(composer);
            float screenWidth = ((W0.f_2) screenSize.i).i;
            float screenHeight = ((W0.f_2) screenSize.j).i;
            // onDismiss's slot sits at bits 22 and 23 (4194304 or 8388608). Shifting right by 18
            // moves it to 16 or 32, the second-argument slot that the call expects; the first
            // argument is visible && interactive.
            O0.s_2.a(visible && interactive, onDismiss, composer, dirty1 >> 18 & 0x70, 0);
            m.r easing = MotionCurves.standard;
            l.N_2 fadeIn = l.I_2.a(m.d_2.n(200, 2, easing), 2);
            m.k0_2 scaleSpec = m.d_2.n(300, 2, MotionCurves.emphasized);
            l.N_2 enterTransition = fadeIn.a(l.I_2.c(0.94F, app.graphics.U_2.b, scaleSpec));
            l.O_2 exitTransition = l.I_2.b(m.d_2.n(150, 2, easing), 2).a(l.I_2.e(m.d_2.n(150, 2, easing)));
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.d_2.c, enterTransition, exitTransition, null,
                    W.k_2.e(1581047189,
                    // The folder popup's content takes the callbacks under the function types it
                    // hands on to the item grid.
                    new FolderPopupContent(highlighted, Functions.of(onDismiss), screenHeight,
                    Functions.of(onCardBounds), path, cardWidth, position, screenWidth, scrollState,
                    paths, cardHeight, interactive, labelOverride, Functions.of(onLaunch),
                    Functions.of(onLongPress), editing, Functions.of(onDragStart),
                    Functions.of(onDrag), Functions.of(onDragEnd),
                    Functions.of(onDragCancel), map), composer), composer, dirty >> 6 & 0xe | 0x30db0, 16);
        } else {
            composer.W();
        }
        // Variant 2 marks a normal return; variants 0 and 1 belong to the early returns above.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentLayerAction(wallpaperPath, videoPaths, visible, interactive, cardWidth, cardHeight, position, labelOverride,
                    editing, highlighted, onDragStart, onDrag, onDragEnd, onDragCancel, onCardBounds, onLaunch, onLongPress, onDismiss,
                    changed, changed1, 2);
        }
    }

    /**
     * Keeps four remembered states that are all reset when source changes, runs a cover effect and
     * a ready effect, and builds a view only while playing is true. When not playing, it runs a
     * reset effect and returns early.
     */
    public static final void coverItem(String source, boolean playing, m.c_2 cover, O.s_2 composer, int changed) {
        X3.j_2.e("cover", cover);
        composer.d0(1639302784);
        int dirty = changed | (composer.g(source) ? 4 : 2) | (composer.h(playing) ? 32 : 16) | (composer.i(cover) ? 256 : 128);
        O.s0_2 scope;
        ButtonClickAction restart;
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            int sourceBits = dirty & 0xe;
            Object rememberedShown = composer.Q();
            O.V_2 empty = O.n_2.a;
            // sourceBits == 4 means composer.g reported source as changed, so this holder and the
            // three below start fresh (false, 0, 0, false) for a new source.
            if (sourceBits == 4 || rememberedShown == empty) {
                rememberedShown = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedShown);
            }
            O.a0_2 frameShown = (O.a0_2) rememberedShown;
            Object rememberedReload = composer.Q();
            O.f0_2 reloadKey = (O.f0_2) (sourceBits == 4 || rememberedReload == empty ? Formats.rememberNewState(0, composer) : rememberedReload);
            Object rememberedPosition = composer.Q();
            O.f0_2 positionKey = (O.f0_2) (sourceBits == 4 || rememberedPosition == empty ? Formats.rememberNewState(0, composer) : rememberedPosition);
            Object rememberedReady = composer.Q();
            if (sourceBits == 4 || rememberedReady == empty) {
                rememberedReady = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedReady);
            }
            O.a0_2 videoReady = (O.a0_2) rememberedReady;
            Boolean shown = (Boolean) frameShown.getValue();
            shown.booleanValue();
            Boolean playingKey = playing;
            int playingBits = dirty & 0x70;
            // A new CoverEffect is built when playing changes (32), when the frameShown holder
            // is replaced, or when cover changes.
            boolean coverInvalid = playingBits == 32 | composer.g(frameShown) | ((dirty & 0x380) == 256 || composer.i(cover));
            Object rememberedCover = composer.Q();
            if (coverInvalid || rememberedCover == empty) {
                CoverEffect coverEffect = new CoverEffect(playing, cover, frameShown, null, 1);
                composer.m0(coverEffect);
                rememberedCover = coverEffect;
            }
            O.b_2.h(shown, playingKey, (W3.e_2) rememberedCover, composer);
            Boolean ready = (Boolean) videoReady.getValue();
            ready.booleanValue();
            Boolean playingKey2 = playing;
            Integer reload = reloadKey.h();
            boolean readyInvalid = composer.g(videoReady) | playingBits == 32 | composer.g(positionKey) | composer.g(reloadKey);
            Object rememberedReadyEffect = composer.Q();
            if (readyInvalid || rememberedReadyEffect == empty) {
                rememberedReadyEffect = new CoverEffect(playing, videoReady, positionKey, reloadKey, null, 3);
                composer.m0(rememberedReadyEffect);
            }
            O.b_2.i(ready, playingKey2, reload, (W3.e_2) rememberedReadyEffect, composer);
            // In this branch the reset task is keyed on the constant H3.n_2.a, so it starts on
            // entry to the branch and is not restarted while playing stays false.
            if (!playing) {
                composer.c0(-1602519616);
                boolean resetInvalid = composer.g(frameShown) | composer.g(positionKey) | composer.g(videoReady);
                Object rememberedReset = composer.Q();
                if (resetInvalid || rememberedReset == empty) {
                    CoverEffect resetContent = new CoverEffect(frameShown, positionKey, videoReady, null, 7);
                    composer.m0(resetContent);
                    rememberedReset = resetContent;
                }
                // The reset effect receives the same three holders the view uses, which lets the
                // reset reach frameShown, positionKey and videoReady.
                O.b_2.g(composer, (W3.e_2) rememberedReset, H3.n_2.a);
                composer.q(false);
                scope = composer.u();
                if (scope != null) {
                    restart = new ButtonClickAction(source, playing, cover, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // An empty group keyed -1605480798 stands where the not-playing branch has its reset
            // group, so the two branches keep distinct keys.
            composer.c0(-1605480798);
            composer.q(false);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            Object rememberedFocus = composer.Q();
            // CoverLambdas variants 1 and 2 are remembered once without keys because they capture
            // nothing from this call.
            if (rememberedFocus == empty) {
                rememberedFocus = new CoverLambdas(1);
                composer.m0(rememberedFocus);
            }
            a0.p_2 focusModifier = androidx.compose.ui.focus.a_2.a(fillElement, (W3.c_2) rememberedFocus);
            boolean factoryInvalid = composer.g(frameShown) | composer.g(positionKey) | composer.g(videoReady);
            Object rememberedFactory = composer.Q();
            if (factoryInvalid || rememberedFactory == empty) {
                rememberedFactory = new SurfaceViewUpdater(frameShown, positionKey, videoReady, 0);
                composer.m0(rememberedFactory);
            }
            W3.c_2 factory = (W3.c_2) rememberedFactory;
            Object rememberedRelease = composer.Q();
            if (rememberedRelease == empty) {
                rememberedRelease = new CoverLambdas(2);
                composer.m0(rememberedRelease);
            }
            W3.c_2 release = (W3.c_2) rememberedRelease;
            boolean sourceChanged = sourceBits == 4;
            // DispatchTask takes source, 24 and the reload holder; it is rebuilt when the holder
            // changes or when source changed (sourceBits == 4).
            boolean updateInvalid = composer.g(reloadKey) | sourceChanged;
            Object rememberedUpdate = composer.Q();
            if (updateInvalid || rememberedUpdate == empty) {
                rememberedUpdate = new DispatchTask(source, 24, reloadKey);
                composer.m0(rememberedUpdate);
            }
            androidx.compose.ui.viewinterop.a_2.b(factory, focusModifier, release, (W3.c_2) rememberedUpdate, composer, 3072, 4);
        } else {
            composer.W();
        }
        // The restart lambda uses variant 1 on this path and variant 0 on the not-playing early
        // return.
        scope = composer.u();
        if (scope == null) {
            return;
        }
        restart = new ButtonClickAction(source, playing, cover, changed, 1);
        scope.d = restart;
    }

    /**
     * Picks a resume item and the film-enabled flag on the first pass only, starts a loader job
     * that yields the image list, and passes everything to playbackScreen.
     */
    public static final void mediaStepsView(k4.u_2 steps, boolean active, W3.a_2 onUnavailable, O.s_2 composer, int changed) {
        X3.j_2.e("steps", steps);
        X3.j_2.e("onUnavailable", onUnavailable);
        composer.d0(360820896);
        int dirty = changed | (composer.i(steps) ? 4 : 2) | (composer.h(active) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object rememberedItem = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Runs once per call site, so a later change to FilmPlayer.instance or
            // AppEnvironment.lastItem does not reach this screen until it leaves composition and
            // comes back.
            if (rememberedItem == empty) {
                AppEnvironment appEnvironment = AppEnvironment.instance;
                if (AppEnvironment.isFilmEnabled()) {
                    // The playing item of the film player wins over the last saved one.
                    FilmPlayer current = FilmPlayer.instance;
                    H3.g_2 resumeItem;
                    found: {
                        if (current != null) {
                            H1.t_2 player = current.player;
                            y1.y_2 mediaItem;
                            String mediaId;
                            if (player != null && (mediaItem = ((Z.a_2) player).c()) != null && (mediaId = mediaItem.a) != null) {
                                Long position = ((H1.H_2) player).u();
                                resumeItem = new H3.g_2(mediaId, position);
                            } else {
                                resumeItem = null;
                            }
                            if (resumeItem != null) {
                                break found;
                            }
                        }
                        resumeItem = AppEnvironment.lastItem;
                        if (resumeItem == null) {
                            resumeItem = AppEnvironment.loadLastItem();
                        }
                    }
                    rememberedItem = resumeItem;
                } else {
                    rememberedItem = null;
                }
                composer.m0(rememberedItem);
            }
            H3.g_2 resumeItem = (H3.g_2) rememberedItem;
            Object rememberedEnabled = composer.Q();
            if (rememberedEnabled == empty) {
                // Remembered separately, so filmEnabled stays at its first value even if
                // AppEnvironment.isFilmEnabled() later changes.
                rememberedEnabled = AppEnvironment.isFilmEnabled();
                composer.m0(rememberedEnabled);
            }
            boolean filmEnabled = (Boolean) rememberedEnabled;
            boolean contextChanged = composer.i(context);
            Object rememberedLoader = composer.Q();
            // The loader is keyed only on context; filmEnabled is already fixed by the remembered
            // value above.
            if (contextChanged || rememberedLoader == empty) {
                rememberedLoader = new FilmListLoader(filmEnabled, context, null);
                composer.m0(rememberedLoader);
            }
            // The list starts as null, the initial value given to O.b_2.y. dirty << 12 moves
            // steps' 2 or 4 into 8192 or 16384, and dirty << 6 moves active's 16 or 32 into 1024
            // or 2048; 0x1b0 and 0x30000 fill the other slots.
            playbackScreen((List) O.b_2.y(composer, (W3.e_2) rememberedLoader, null).getValue(), resumeItem, filmEnabled, active, steps,
                    onUnavailable, composer, 0x30000 | (dirty << 12 & 0xe000 | (dirty << 6 & 0x1c00 | 0x1b0)));
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RecomposeLambda(steps, active, onUnavailable, changed, 3);
        }
    }

    /** Removes the current media item so that the next one plays; with one item or none, onUnavailable runs instead. */
    public static final void moveMediaItemForward(H1.t_2 player, W3.a_2 onUnavailable, O.a0_2 readyState, O.f0_2 itemCounter) {
        // The ready flag is cleared before anything else, including the early return when there is
        // nothing to advance to.
        setStateValue(readyState, false);
        H1.H_2 exoPlayer = (H1.H_2) (Z.a_2) player;
        ArrayList holders = exoPlayer.p;
        // With a timeline count of 0 or 1, onUnavailable runs and neither the player nor
        // itemCounter is touched.
        if (exoPlayer.w().o() <= 1) {
            onUnavailable.b();
            return;
        }
        H1.H_2 samePlayer = (H1.H_2) player;
        int currentIndex = samePlayer.t();
        // Removes the single item at currentIndex: the range is [currentIndex, currentIndex + 1).
        int nextIndex = currentIndex + 1;
        exoPlayer.d0();
        // The argument is false only for a negative currentIndex, or when currentIndex is
        // Integer.MAX_VALUE and adding 1 wraps below it.
        B1.b_2.c(currentIndex >= 0 && nextIndex >= currentIndex);
        int size = holders.size();
        // Clamped to the holder list size: with 3 holders and currentIndex 2 the range is [2, 3);
        // with currentIndex 3 the test below skips the removal.
        int endIndex = Math.min(nextIndex, size);
        if (currentIndex < size && currentIndex != endIndex) {
            H1.g0_2 playbackInfo = exoPlayer.f0;
            int windowIndex = exoPlayer.x(playbackInfo);
            long contentPosition = exoPlayer.q(playbackInfo);
            y1.P_2 oldTimeline = playbackInfo.a;
            int oldSize = holders.size();
            exoPlayer.E++;
            exoPlayer.J(currentIndex, endIndex);
            H1.m0_2 newTimeline = new H1.m0_2(holders, exoPlayer.J);
            H1.g0_2 newInfo = exoPlayer.D(playbackInfo, newTimeline, exoPlayer.y(oldTimeline, newTimeline, windowIndex, contentPosition));
            int playbackState = newInfo.e;
            // When the removed range runs to the old end and the kept window index is past the new
            // count, state 4 is forced. Example: 3 items, current 2, endIndex 3 == oldSize,
            // windowIndex 2 >= 2 remaining, so C(newInfo, 4) is used. States 1 and 4 are kept as
            // they are.
            H1.g0_2 finalInfo = playbackState != 1 && playbackState != 4 && currentIndex < endIndex && endIndex == oldSize
                    && windowIndex >= newInfo.a.o() ? H1.H_2.C(newInfo, 4) : newInfo;
            H1.O_2 internalPlayer = exoPlayer.l;
            O1.b0_2 shuffleOrder = exoPlayer.J;
            B1.E_2 handler = internalPlayer.p;
            handler.getClass();
            B1.D_2 message = B1.E_2.b();
            // Message 20 carries the same currentIndex and endIndex passed to J above and the same
            // shuffle order, so the other side removes the range the local timeline already
            // dropped.
            message.a = handler.a.obtainMessage(20, currentIndex, endIndex, shuffleOrder);
            message.b();
            // The third argument is true when the first period id of the new info differs from the
            // current one.
            exoPlayer.b0(finalInfo, 0, !finalInfo.b.a.equals(exoPlayer.f0.b.a), 4, exoPlayer.v(finalInfo), -1, false);
        }
        // G() and the itemCounter update also run when the removal block was skipped because
        // currentIndex lay past the holder list.
        samePlayer.G();
        e1.b_2.J(itemCounter, 1);
    }

    /** Reads the per-firmware flags once and decides whether wallpaper film frames are decoded in the app only. */
    public static void initFilmSupport(Context context) {
        // Requires a non-null context. Only the first call does work; it sets appContext before
        // reading anything.
        X3.j_2.e("context", context);
        if (FilmSupport.appContext == null) {
            Context applicationContext = context.getApplicationContext();
            FilmSupport.appContext = applicationContext;
            X3.j_2.b(applicationContext);
            boolean decodeInApp = false;
            SharedPreferences prefs = applicationContext.getSharedPreferences("wallpaper_frames", 0);
            // A "copy_slow_read" value equal to this firmware's fingerprint marks slow reads and
            // disables copying; a value from other firmware is ignored.
            String slowRead = prefs.getString("copy_slow_read", null);
            String fingerprint = Build.FINGERPRINT;
            if (X3.j_2.a(slowRead, fingerprint)) {
                WallpaperFilm.slowRead = true;
                WallpaperFilm.copyResult = Boolean.FALSE;
            }
            // A "copy_under_way" mark that survived to startup means the earlier process ended
            // mid-copy. It is turned into "copy_crashed" with commit, which writes synchronously,
            // so the verdict is stored before this process does anything else.
            if (X3.j_2.a(prefs.getString("copy_under_way", null), fingerprint)) {
                prefs.edit().remove("copy_under_way").putString("copy_crashed", fingerprint).commit();
                I3.m_2 copyLogger = Logger.buffer;
                Logger.log("wallpaper frame copy: the last process ended inside a copy; not copied again on this firmware");
            }
            // Also catches the value written just above, so copyCrashed is already true in the
            // same run that found the leftover mark.
            if (X3.j_2.a(prefs.getString("copy_crashed", null), fingerprint)) {
                copyCrashed = true;
                WallpaperFilm.copyResult = Boolean.FALSE;
            }
            I3.m_2 logger = Logger.buffer;
            SharedPreferences systemPrefs = applicationContext.getSharedPreferences("system", 0);
            Boolean setting;
            // An explicit "film_in_app" value in the "system" preferences wins; the cache and the
            // file scan are used only when the key is absent.
            if (systemPrefs.contains("film_in_app")) {
                setting = systemPrefs.getBoolean("film_in_app", false);
            } else {
                setting = null;
            }
            if (setting != null) {
                decodeInApp = setting;
            } else {
                SharedPreferences framePrefs = applicationContext.getSharedPreferences("wallpaper_frames", 0);
                String verdictCache = framePrefs.getString("amlogic_decoder", null);
                // The cached value has the form written below, fingerprint then "|" then the
                // verdict. It is reused only when its fingerprint part matches, so a firmware
                // update forces a new scan.
                if (X3.j_2.a(verdictCache != null ? f4.h_2.U0(verdictCache, '|', verdictCache) : null, fingerprint)) {
                    decodeInApp = f4.o_2.f0(verdictCache, "|true");
                } else {
                    // Four config directories are listed with ApkFileFilter(2); a directory that
                    // is missing or unreadable adds no files.
                    Iterable directories = I3.n_2.s0(new String[]{"/vendor/etc", "/odm/etc", "/system/etc",
                            "/system/vendor/etc"});
                    ArrayList codecFiles = new ArrayList<>();
                    for (String directory : (Iterable<String>) directories) {
                        Object files;
                        try {
                            File[] listed = new File(directory).listFiles(new ApkFileFilter(2));
                            if (listed != null) {
                                files = I3.n_2.U0(listed);
                            } else {
                                files = null;
                            }
                        } catch (Throwable e) {
                            // Any Throwable is turned into an H3.i_2 value, which the next check
                            // replaces with null, so one failing directory does not stop the
                            // others.
                            files = r0.c_2.r(e);
                        }
                        if (files instanceof H3.i_2) {
                            files = null;
                        }
                        List fileList = (List) files;
                        if (fileList == null) {
                            fileList = I3.w_2.i;
                        }
                        I3.u_2.x0(codecFiles, fileList);
                    }
                    // decodeInApp becomes true at the first file that contains either decoder
                    // prefix. A file that throws while being read counts as false, and an empty
                    // list leaves false.
                    scan: {
                        if (!codecFiles.isEmpty()) {
                            int count = codecFiles.size();
                            int index = 0;
                            Object result;
                            do {
                                if (index >= count) {
                                    break scan;
                                }
                                Object item = codecFiles.get(index);
                                index++;
                                File file = (File) item;
                                try {
                                    X3.j_2.b(file);
                                    result = WallpaperFilm.fileContains(file, "OMX.amlogic.") || WallpaperFilm.fileContains(file, "c2.amlogic.");
                                } catch (Throwable e) {
                                    result = r0.c_2.r(e);
                                }
                                Boolean fallback = Boolean.FALSE;
                                if (result instanceof H3.i_2) {
                                    result = fallback;
                                }
                            } while (!(Boolean) result);
                            decodeInApp = true;
                        }
                    }
                    // Written with apply, which does not block, unlike the commit above; losing
                    // this write only costs a rescan on the next start.
                    framePrefs.edit().putString("amlogic_decoder", Build.FINGERPRINT + "|" + decodeInApp).apply();
                    I3.m_2 scanLogger = Logger.buffer;
                    Logger.log("wallpaper film: " + codecFiles.size() + " codec lists read, Amlogic's decoder " + decodeInApp);
                }
            }
            // In-app decoding always disables copying, on top of any earlier reason; the log names
            // which path set it.
            filmInApp = decodeInApp;
            if (filmInApp) {
                WallpaperFilm.copyResult = Boolean.FALSE;
                I3.m_2 filmLogger = Logger.buffer;
                B1.f_2.E("wallpaper film: frames decoded in the app only, no copies and no retriever (",
                        setting != null ? "film_in_app set" : "Amlogic's video decoder", ")");
            }
            // Runs after the flags above are set, so WallpaperFilm.isSupported sees the final
            // copyAllowed and filmInApp values.
            Context currentContext = FilmSupport.appContext;
            if (currentContext != null) {
                AppEnvironment appEnvironment = AppEnvironment.instance;
                boolean supported = WallpaperFilm.isSupported(currentContext);
                AppEnvironment.filmSupported.setValue(supported);
            }
        }
    }

    /** Date of the lunar new year in the year 1901 + yearIndex. */
    public static LocalDate decodeDate(int yearIndex) {
        // yearIndex must lie within the table: 0 is 1901 and each step adds one year.
        int packed = lunarNewYearData[yearIndex];
        // Month is bits 22 and 23 plus one (1 to 4), and day is bits 17 to 21 (0 to 31). For
        // instance, a packed value with 1 in bits 22 to 23 and 5 in bits 17 to 21 gives February
        // 5. LocalDate.of throws for day 0 or a day past the end of the month.
        LocalDate localDateOf = LocalDate.of(yearIndex + 1901, (packed >> 22 & 3) + 1, packed >> 17 & 0x1f);
        X3.j_2.d("of(...)", localDateOf);
        return localDateOf;
    }

    /**
     * On Android 6 and older with Xiaomi's TV player installed: records whether the intent targets that player
     * or carries an android.media.tv URI.
     */
    public static void checkLegacyTvIntent(MainActivity activity, Intent intent) {
        X3.j_2.e("context", activity);
        X3.j_2.e("intent", intent);
        // On API 24 and above the method returns without touching legacyTvIntent.
        if (Build.VERSION.SDK_INT <= 23) {
            boolean legacy = false;
            Object packageInfo;
            // A failed lookup becomes an H3.i_2 value; in that case legacyTvIntent is not written
            // at all.
            try {
                packageInfo = activity.getPackageManager().getPackageInfo("com.xiaomi.mitv.tvplayer", 0);
            } catch (Throwable e) {
                packageInfo = r0.c_2.r(e);
            }
            if (!(packageInfo instanceof H3.i_2)) {
                ComponentName component = intent.getComponent();
                // A component in that package is enough on its own; otherwise only a data URI
                // whose host is "android.media.tv" counts.
                if (!X3.j_2.a(component != null ? component.getPackageName() : null, "com.xiaomi.mitv.tvplayer")) {
                    Uri data = intent.getData();
                    if (X3.j_2.a(data != null ? data.getHost() : null, "android.media.tv")) {
                        legacy = true;
                    }
                } else {
                    legacy = true;
                }
                legacyTvIntent = legacy;
            }
        }
    }

    /**
     * Whether a stuck mark was left at this boot. Without TCL's extractor the mark is dropped. The answer is cached
     * for the process.
     */
    public static boolean isStuckBoot(Context context) {
        // Requires a non-null context. After the first call the cached answer is returned without
        // reading preferences.
        X3.j_2.e("context", context);
        Boolean cached = FilmSupport.stuckBootCache;
        if (cached != null) {
            return cached;
        }
        boolean stuck = false;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_frames", 0);
        // Long.MIN_VALUE stands for "no mark", a value neither a boot count (0 or more) nor a
        // negated minute count can equal.
        long stuckBootId = prefs.getLong("stuck_boot", Long.MIN_VALUE);
        int bootCount;
        long bootId;
        // From API 24 the global "boot_count" is used when it is 0 or more. Otherwise the boot
        // time in minutes is used: with currentTimeMillis 1,000,000,000,000 and elapsedRealtime
        // 3,600,000 the boot time is 999,996,400,000 ms, giving -16,666,606 after truncating
        // division.
        if (Build.VERSION.SDK_INT >= 24
                && (bootCount = Settings.Global.getInt(context.getContentResolver(), "boot_count", -1)) >= 0) {
            bootId = bootCount;
        } else {
            // Boot time in minutes, negated so that it cannot meet a boot count.
            bootId = -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L;
        }
        // A mark counts only when it names this boot and "stuck_version" is at least 99.
        boolean marked = stuckBootId == bootId && prefs.getInt("stuck_version", 0) >= 99;
        // hasTclExtractor runs only for a marked boot, because && stops early. Without the
        // extractor the mark is removed and the answer is false.
        if (marked && !hasTclExtractor(context)) {
            prefs.edit().remove("stuck_boot").apply();
            I3.m_2 logger = Logger.buffer;
            Logger.log("wallpaper film file: a stuck mark from an earlier process dropped; read again");
        } else {
            stuck = marked;
        }
        // Both outcomes are cached, including false after a dropped mark.
        FilmSupport.stuckBootCache = stuck;
        return stuck;
    }

    /** Whether the firmware's MP4 extractor library contains TCL's extractor; cached per firmware fingerprint. */
    public static boolean hasTclExtractor(Context context) {
        // Requires a non-null context. The in-memory cache is checked first, then the preference
        // cache, and only then the library files.
        X3.j_2.e("context", context);
        Boolean cached = FilmSupport.tclExtractorCache;
        if (cached != null) {
            return cached;
        }
        boolean found = false;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_frames", 0);
        String cachedData = prefs.getString("tcl_extractor_lib", null);
        // Same "fingerprint|verdict" format as initFilmSupport uses; a new firmware fingerprint
        // forces a rescan.
        if (X3.j_2.a(cachedData != null ? f4.h_2.U0(cachedData, '|', cachedData) : null, Build.FINGERPRINT)) {
            found = f4.o_2.f0(cachedData, "|true");
        } else {
            Iterable directories = I3.n_2.s0(new String[]{"/apex/com.android.media/lib64", "/apex/com.android.media/lib",
                    "/system/lib64", "/system/lib"});
            // From API 28 the extractor has its own library under "extractors/"; older releases
            // are searched in libstagefright.so.
            String libraryName = Build.VERSION.SDK_INT >= 28 ? "extractors/libmp4extractor.so" : "libstagefright.so";
            ArrayList candidates = new ArrayList<>(I3.q_2.t0(directories, 10));
            for (String directory : (Iterable<String>) directories) {
                // Four candidate paths, one per directory, each joined with "/" and the library
                // name.
                candidates.add(new File(Formats.join3(directory, "/", libraryName)));
            }
            ArrayList libraries = new ArrayList<>();
            int count = candidates.size();
            int index = 0;
            while (index < count) {
                Object candidate = candidates.get(index);
                index++;
                // Only paths that exist are scanned, and they are also what the log line below
                // lists.
                if (((File) candidate).exists()) {
                    libraries.add(candidate);
                }
            }
            scan: {
                if (!libraries.isEmpty()) {
                    if (!libraries.isEmpty()) {
                        int libraryCount = libraries.size();
                        int libraryIndex = 0;
                        Object result;
                        do {
                            if (libraryIndex >= libraryCount) {
                                break scan;
                            }
                            Object item = libraries.get(libraryIndex);
                            libraryIndex++;
                            File file = (File) item;
                            try {
                                result = WallpaperFilm.fileContains(file, "TclMPEG4Extractor");
                            } catch (Throwable e) {
                                result = r0.c_2.r(e);
                            }
                            // A read failure counts as found here, the opposite of the decoder
                            // scan in initFilmSupport, so an unreadable library gives true.
                            Boolean fallback = Boolean.TRUE;
                            if (result instanceof H3.i_2) {
                                result = fallback;
                            }
                        } while (!(Boolean) result);
                        found = true;
                    }
                } else {
                    // When none of the candidate libraries exists, the answer is also true.
                    found = true;
                }
            }
            // Cached with apply, keyed by the fingerprint, so the scan runs once per firmware.
            prefs.edit().putString("tcl_extractor_lib", Build.FINGERPRINT + "|" + found).apply();
            I3.m_2 logger = Logger.buffer;
            // The library paths are joined through MappingFunction(17); an empty result is logged
            // as "no MP4 extractor found".
            String libraryList = I3.p_2.M0(libraries, null, null, null, new MappingFunction(17), 31);
            Logger.log("wallpaper film file: " + String.valueOf(libraryList.length() == 0 ? "no MP4 extractor found" : libraryList)
                    + ", TCL's extractor " + found);
        }
        // Covers both the preference-cache path and the scan path, so later calls in the process
        // skip preferences as well.
        FilmSupport.tclExtractorCache = found;
        return found;
    }
}
