/*
 * Renders parts of a session panel as composable functions. These are a cloud-or-local storage
 * badge, a code-entry section that shows either a duration picker or a dot row with keypad, and a
 * two-row summary of a session's name and duration, with each row laid out by InfoRow. Plain
 * helpers sit beside them: formatEndTime and formatMinutes turn durations into display text, and
 * cloudProfileOf merges a session's profile fields with its matching stored profile. Every
 * composable has the same shape: it packs per-parameter change codes into a dirty int, passes that
 * int to composer.T, either emits its content or calls composer.W, and finally stores a new object
 * holding all its arguments in the scope returned by composer.u(). The size and text-style
 * constants at the top feed these layouts, so changing one alters every row that reads it.
 */
package app.quiz3;

import format.TimeFormatKt;
import j$.time.LocalDateTime;
import j$.time.temporal.ChronoUnit;
import java.util.Iterator;
import model.CloudProfile;
import model.Session;
import model.StorageType;
import theme.AppColors;
import theme.AppIconKt;
import theme.IconSpec;

public abstract class ClockPanelKt {
    /**
     * Sizes and text styles read by the functions below: IconSize by SourceBadge; the title, body
     * and button styles by ManualStartSection; and RowWidth, InfoRowHeight, InfoRowSpacing, the
     * label and value styles, and the column widths and gap by SessionInfo and InfoRow.
     */
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    public static final float LargeSpacing;
    public static final float ExtraLargeSpacing;
    public static final float RowHeight;
    public static final float ContentPadding;
    public static final float RowWidth;
    public static final float ColumnWidth;
    public static final float DividerHeight;
    public static final float ButtonWidth;
    public static final float ButtonHeight;
    public static final float BaseSpacing;
    public static final float LabelColumnWidth;
    public static final float LabelValueGap;
    public static final float ValueColumnWidth;
    public static final float InfoRowHeight;
    public static final float InfoRowSpacing;
    public static final K0.P_2 ButtonTextStyle;
    public static final K0.P_2 BodyTextStyle;
    public static final K0.P_2 TitleTextStyle;
    public static final K0.P_2 CaptionTextStyle;
    public static final K0.P_2 LabelTextStyle;
    public static final K0.P_2 ValueTextStyle;
    public static final float CornerPadding;
    public static final float PanelHeight;
    public static final float RowSpacing;
    public static final float TopInset;
    public static final float BottomPadding;
    public static final float CardHeight;
    public static final float IndicatorSize;
    public static final float IconSize;

    /** Shows the cloud or local storage icon, as a focusable button when a click handler is given. */
    public static final void SourceBadge(boolean isCloud, a0.p_2 modifier, f0.s_2 focusRequester, f0.s_2 nextFocus,
            W3.c_2 onFocusChanged, W3.a_2 onClick, O.s_2 composer, int changed) {
        composer.d0(1972772020);
        int dirty;
        // Each parameter owns a three-bit slot in dirty, from bits 1-3 for isCloud up to bits
        // 16-18 for onClick. A slot already filled in changed is kept; otherwise the composer
        // check writes the higher code (4, 32, 256, ...) or the lower one (2, 16, 128, ...).
        if ((changed & 6) == 0) {
            dirty = (composer.h(isCloud) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(nextFocus) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onFocusChanged) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        int one = 1;
        // The mask 0x12493 keeps bit 0 and the lower code bit of each slot. The second argument is
        // false only when all six slots hold their lower code (2 + 16 + 128 + 1024 + 8192 + 65536
        // = 74898) and bit 0 is clear.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            IconSpec icon = SourceIcons.iconFor(isCloud ? StorageType.CLOUD : StorageType.LOCAL);
            // The badge becomes the clickable, focusable element only when it has both a focus
            // requester and a click handler. A null in either one draws the bare icon at IconSize
            // with IconTint.
            if (focusRequester != null && onClick != null) {
                composer.c0(-1480792209);
                // nextFocus counts as changed only when its slot bits, under mask 0x1c00, read
                // exactly 2048, the higher code written above.
                int nextFocusChanged = (dirty & 0x1c00) != 2048 ? 0 : one;
                Object focusProperties = composer.Q();
                // The value from composer.Q() is reused as the focus-properties block. A new block
                // is built from nextFocus and passed to composer.m0 only when nextFocus changed or
                // Q() yields O.n_2.a.
                if (nextFocusChanged != 0 || focusProperties == O.n_2.a) {
                    focusProperties = new C.T_2(nextFocus, 2);
                    composer.m0(focusProperties);
                }
                W3.c_2 focusPropertiesBlock = (W3.c_2) focusProperties;
                W.e_2 content = W.k_2.e(-1754344840, new S0.c_2(icon, 2), composer);
                // These flags move each argument's slot to its position in the P.L_2.t call.
                // onClick goes from bits 16-18 down to bits 1-3 (dirty >> 15 & 0xe). The shift by
                // 3 moves focusRequester from 0x380 to 0x1c00 and onFocusChanged from 0xe000 to
                // 0x70000. modifier stays at 0x70.
                int shifted = dirty << 3;
                P.L_2.t(onClick, modifier, false, focusRequester, 1.08F, onFocusChanged, focusPropertiesBlock, null, content,
                        composer, dirty >> 15 & 0xe | 0x6006000 | dirty & 0x70 | shifted & 0x1c00 | shifted & 0x70000, 132);
                composer.q(false);
            } else {
                composer.c0(-1479400867);
                // dirty << 6 & 0x1c00 moves modifier's slot from 0x70 to AppIcon's fourth slot,
                // and 0x1b0 fills the color and size slots with fixed codes.
                AppIconKt.AppIcon(icon, AppColors.IconTint, IconSize, modifier, 0.0F, composer, dirty << 6 & 0x1c00 | 0x1b0, 16);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Captures every argument together with the original changed value, not dirty.
            scope.d = new X0_2(isCloud, modifier, focusRequester, nextFocus, onFocusChanged, onClick, changed);
        }
    }

    /**
     * Formats the time at which a duration starting at {@code start} ends; null when the duration is not positive
     * or the end lies more than one day ahead. An end on the next day is prefixed with {@code dayLabel}.
     */
    public static final String formatEndTime(LocalDateTime start, long durationSeconds, String dayLabel, O.s_2 composer,
            int defaults) {
        composer.c0(-1959659997);
        // Rounding is on unless bit 8 of defaults is set. Every return path ends with
        // composer.q(false), matching the c0 call at entry, so any new early return needs the same
        // call.
        int roundToMinutes = (defaults & 8) != 0 ? 0 : 1;
        // Zero and negative durations return null before any date arithmetic happens.
        if (durationSeconds <= 0L) {
            composer.q(false);
            return null;
        }
        LocalDateTime end;
        if (roundToMinutes != 0) {
            // Worked example: a start of 10:15:40 with 61 seconds becomes 10:15 plus (61 + 59) /
            // 60 = 2 minutes, giving 10:17. The unrounded branch gives 10:16:41. The truncated
            // start always gains at least one minute, so the rounded end is always later than
            // start.
            end = start.truncatedTo(ChronoUnit.MINUTES).plusMinutes((durationSeconds + 59L) / 60L);
        } else {
            end = start.plusSeconds(durationSeconds);
        }
        // days counts whole days between the values e() returns for start and end. A count of 0
        // yields the bare time, 1 yields the dayLabel form, and anything above 1 yields null.
        long days = ChronoUnit.DAYS.between(start.e(), end.e());
        if (days > 1L) {
            composer.q(false);
            return null;
        }
        String endTime = TimeFormatKt.formatTime(end, composer);
        String result = days == 1L ? R2.p_2.t(dayLabel, " ", endTime) : endTime;
        composer.q(false);
        return result;
    }

    public static final void ManualStartSection(boolean showPicker, boolean visible, LockMode mode, int selectedDuration,
            Integer remainingAttempts, String title, String statusMessage, W3.c_2 onDurationChange,
            W3.a_2 onDurationConfirm, W3.c_2 onDigit, W3.a_2 onDelete, W3.a_2 onSubmit, W3.a_2 onUnlock,
            f0.s_2 pickerFocus, f0.s_2 keypadFocus, W3.c_2 onMinuteSelected, W3.a_2 onPickerDismiss,
            O.s_2 composer, int changed) {
        String message = statusMessage;
        composer.d0(-619475196);
        // All eight tracked parameters are queried regardless of changed, and each slot follows
        // the parameter's position. Slot 9 (bits 28-30) is onDigit. Slots 7 and 8, for
        // onDurationChange and onDurationConfirm, are left empty, and the later callbacks and
        // focus requesters get no slot. mode is compared by its ordinal.
        int dirty = changed | (composer.h(showPicker) ? 4 : 2) | (composer.h(visible) ? 32 : 16)
                | (composer.e(mode.ordinal()) ? 256 : 128) | (composer.e(selectedDuration) ? 2048 : 1024)
                | (composer.g(remainingAttempts) ? 16384 : 8192) | (composer.g(title) ? 131072 : 65536)
                | (composer.g(statusMessage) ? 1048576 : 524288) | (composer.i(onDigit) ? 536870912 : 268435456);
        // The value 306783378 requires the lower code bit in all ten slots, with bit 0 clear. That
        // includes slots seven and eight, which only changed can supply.
        if (composer.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The picker replaces the whole section while showPicker is true. visible is consulted
            // only when showPicker is false, and with both false no content is emitted.
            if (showPicker) {
                composer.c0(1684813200);
                DurationPicker(selectedDuration, onDurationChange, onDurationConfirm, pickerFocus, onMinuteSelected,
                        onPickerDismiss, composer, dirty >> 9 & 0xe | 0x36db0);
                composer.q(false);
            } else {
                if (visible) {
                    composer.c0(689975758);
                    LockMode manualStart = LockMode.MANUAL_START;
                    // The heading resource depends only on whether mode is MANUAL_START. Every
                    // other mode, UNLOCK included, shares the second resource.
                    C.k0_2.b(i3.r.m0(mode == manualStart ? 2131493318 : 2131493412, composer), null, TitleTextStyle, null,
                            0, false, 0, 0, composer, 384, 1018);
                    a0.m_2 modifier = a0.m_2.a;
                    // The hint and the attempt count appear only in MANUAL_START. The hint changes
                    // from Secondary to Foreground once a status message exists.
                    if (mode == manualStart) {
                        composer.c0(1684842037);
                        String hint = R2.p_2.n(4, 2131493563, composer, composer, modifier);
                        long hintColor = statusMessage == null ? AppColors.Secondary : AppColors.Foreground;
                        K0.P_2 bodyStyle = ClockPanelKt.BodyTextStyle;
                        C.k0_2.b(hint, null, K0.P_2.a(bodyStyle, hintColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, composer, 0, 1018);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                        // A null remainingAttempts shows no count. Otherwise its int value is
                        // formatted into a string resource and drawn in Secondary.
                        if (remainingAttempts == null) {
                            composer.c0(690881484);
                            composer.q(false);
                        } else {
                            composer.c0(690881485);
                            String attemptsText = i3.r.n0(2131493317, new Object[]{remainingAttempts.intValue()}, composer);
                            K0.P_2 attemptsStyle = K0.P_2.a(bodyStyle, AppColors.Secondary, 0L, null, 0L, null, 3, 0L,
                                    16744446);
                            C.k0_2.b(attemptsText, androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, 360, 1),
                                    attemptsStyle, null, 0, false, 0, 0, composer, 48, 1016);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.c0(530017246);
                        composer.q(false);
                    }
                    float dotSize = 12;
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, dotSize));
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(13), a0.c_2.r, composer, 6);
                    long key = composer.T;
                    // Folds the 64-bit key into an int by XORing its high half into its low half.
                    // For a key of 0x1_00000002 this gives 3.
                    int compositeKey = (int) (key ^ key >>> 32);
                    O.n0_2 locals = composer.m();
                    a0.p_2 rowModifier = a0.a_2.c(composer, modifier);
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
                    // The composite key is written again only when composer.S is set or the value
                    // from Q() differs from it.
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                        e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    O.b_2.F(composer, z0.j_2.d, rowModifier);
                    composer.c0(-943477516);
                    // One dot per code digit, filled for digits already entered
                    for (int index = 0; index < 6; index++) {
                        a0.p_2 dotModifier = androidx.compose.foundation.layout.d_2.i(modifier, dotSize);
                        B.d_2 shape = B.e_2.a;
                        // A title of length 2 fills dots 0 and 1 with Accent and leaves dots 2-5
                        // as h0.t_2.f. Any length of six or more fills all six dots. Every dot
                        // keeps a 1.5-wide Accent border.
                        u.l_2.a(j4.j_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(dotModifier, shape),
                                index < title.length() ? AppColors.Accent : h0.t_2.f, h0.p_2.a), (float) 1.5,
                                AppColors.Accent, shape), composer, 0);
                    }
                    composer.q(false);
                    composer.q(true);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                    // A null message is shown as a single space, so the message text is still
                    // emitted. It is drawn in Foreground either way.
                    String shownMessage = statusMessage == null ? " " : message;
                    long messageColor = AppColors.Foreground;
                    C.k0_2.b(shownMessage, null,
                            K0.P_2.a(ClockPanelKt.BodyTextStyle, messageColor, 0L, null, 0L, null, 3, 0L, 16744446), null, 0,
                            false, 0, 0, composer, 0, 1018);
                    float spacing = 8;
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
                    // The unlock button appears only in UNLOCK mode. It is placed after the
                    // keypad, behind a spacer of the same 8 used above the keypad.
                    int showUnlock = mode != LockMode.UNLOCK ? 0 : 1;
                    // dirty >> 27 & 0xe moves onDigit's slot (bits 28-30) down to Keypad's first
                    // slot.
                    Keypad(onDigit, onDelete, keypadFocus, i3.r.m0(2131493178, composer), null, onSubmit, composer,
                            dirty >> 27 & 0xe | 0x301b0);
                    if (showUnlock != 0) {
                        R2.p_2.B(spacing, 692657599, composer, composer, modifier);
                        ActionButton(i3.r.m0(2131493858, composer), onUnlock, 180, null, false, false, false,
                                ButtonTextStyle, false, null, composer, 12583344, 888);
                    } else {
                        composer.c0(530017246);
                    }
                    composer.q(false);
                } else {
                    composer.c0(530017246);
                }
                composer.q(false);
            }
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Like the other composables, stores every argument together with the original changed
            // value.
            scope.d = new B1_2(showPicker, visible, mode, selectedDuration, remainingAttempts, title, statusMessage,
                    onDurationChange, onDurationConfirm, onDigit, onDelete, onSubmit, onUnlock, pickerFocus, keypadFocus,
                    onMinuteSelected, onPickerDismiss, changed);
        }
    }

    /**
     * Returns the session's cloud profile, with the session's own name and detail taking precedence over the
     * stored profile's; null for sessions without a profile id or not stored in the cloud.
     */
    public static final CloudProfile cloudProfileOf(Session session) {
        // A session without a profileId yields null at once, without looking at storageType.
        Number profileId = session.profileId;
        if (profileId != null) {
            long id = profileId.longValue();
            Iterator iterator = session.profiles.iterator();
            Object candidate;
            // Linear search for the first profile whose id equals profileId. Duplicates after it
            // are ignored, and no match leaves profile null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((CloudProfile) candidate).id != id);
            CloudProfile profile = (CloudProfile) candidate;
            String name = session.profileName;
            // Worked example: if C0 is true for the session name and a matching profile is named
            // N, the name becomes N. With no match the name becomes the empty string, never null.
            boolean nameBlank = f4.h_2.C0(name);
            String detail = "";
            if (nameBlank) {
                if (profile != null) {
                    name = profile.name;
                } else {
                    name = null;
                }
                if (name == null) {
                    name = "";
                }
            }
            // detail starts empty. It takes the session's detail when C0 is false for that detail;
            // otherwise it takes the profile's detail if a profile matched and its detail is
            // non-null.
            String sessionDetail = session.profileDetail;
            if (f4.h_2.C0(sessionDetail)) {
                if (profile != null) {
                    sessionDetail = profile.detail;
                } else {
                    sessionDetail = null;
                }
                if (sessionDetail != null) {
                    detail = sessionDetail;
                }
            } else {
                detail = sessionDetail;
            }
            // active is null, not false, when no profile matched.
            Boolean active = profile != null ? profile.active : null;
            CloudProfile result = new CloudProfile(id, name, detail, active);
            // The merged profile is built before the storage check and is discarded unless
            // storageType is CLOUD.
            if (session.storageType == StorageType.CLOUD) {
                return result;
            }
            return null;
        }
        return null;
    }

    public static final void SessionInfo(Session session, float labelWidth, O.s_2 composer, int changed) {
        composer.d0(-1728829935);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(session) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(labelWidth) ? 32 : 16;
        }
        // The mask 0x13 keeps bit 0 and the lower code bits of both slots. A value of 18 means
        // both parameters reported the lower code (2 + 16) with bit 0 clear.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            composer.c0(746779994);
            String name = session.displayName;
            // When C0 is true for the session's display name, the name row shows a string resource
            // instead.
            if (f4.h_2.C0(name)) {
                name = i3.r.m0(2131494070, composer);
            }
            composer.q(false);
            float rowWidth = RowWidth;
            a0.m_2 modifier = a0.m_2.a;
            a0.p_2 columnModifier = androidx.compose.foundation.layout.d_2.l(modifier, rowWidth);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
            long key = composer.T;
            int compositeKey = (int) (key ^ key >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, columnModifier);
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
            String nameLabel = i3.r.m0(2131493281, composer);
            float rowHeight;
            W0.f_2 height = new W0.f_2(rowHeight = ClockPanelKt.InfoRowHeight);
            // rowChanged moves labelWidth's slot up to InfoRow's seventh slot (0x70 << 15 =
            // 0x380000). 0x30d80 fills the labelStyle, valueStyle and height slots with fixed
            // codes, while label and value get no bits.
            int rowChanged = dirty << 15 & 0x380000 | 0x30d80;
            K0.P_2 labelStyle = LabelTextStyle;
            K0.P_2 valueStyle = ValueTextStyle;
            // Both rows pass defaults 16, so InfoRow sets leadingIcon to null; labelAlign 5 aligns
            // each label to the start.
            InfoRow(nameLabel, name, labelStyle, valueStyle, null, height, labelWidth, 5, composer, rowChanged, 16);
            InfoRow(R2.p_2.n(InfoRowSpacing, 2131493279, composer, composer, modifier),
                    formatMinutes(session.durationMinutes, composer), labelStyle, valueStyle, null,
                    new W0.f_2(rowHeight), labelWidth, 5, composer, rowChanged, 16);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new e1_2(session, labelWidth, changed, 0);
        }
    }

    public static final String formatMinutes(int minutes, O.s_2 composer) {
        // Zero and negative minutes return a string resource directly. Otherwise minutes * 60L is
        // computed in long arithmetic, so a large minute count cannot overflow int before
        // formatDuration sees it; for example, 90 minutes becomes 5400 seconds.
        if (minutes <= 0) {
            return R2.p_2.p(composer, 1623585700, 2131493277, composer, false);
        }
        composer.c0(1623654768);
        String text = formatDuration(minutes * 60L, composer);
        composer.q(false);
        return text;
    }

    public static final void InfoRow(String label, String value, K0.P_2 labelStyle, K0.P_2 valueStyle,
            W3.e_2 leadingIcon, W0.f_2 height, float labelWidth, int labelAlign, O.s_2 composer, int changed,
            int defaults) {
        a0.h_2 alignStart = a0.c_2.l;
        composer.d0(-1961859052);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(labelStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(valueStyle) ? 2048 : 1024;
        }
        // Bits 0x10, 0x20, 0x40 and 0x80 of defaults mark leadingIcon, height, labelWidth and
        // labelAlign as omitted. An omitted parameter's slot is set to 0x6000, 0x30000, 0x180000
        // or 0x400000 instead of being checked.
        int iconDefault = defaults & 0x10;
        W3.e_2 icon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
            icon = leadingIcon;
        } else if ((changed & 0x6000) == 0) {
            icon = leadingIcon;
            dirty |= composer.i(leadingIcon) ? 16384 : 8192;
        } else {
            icon = leadingIcon;
        }
        int heightDefault = defaults & 0x20;
        W0.f_2 rowHeight;
        if (heightDefault != 0) {
            dirty |= 0x30000;
            rowHeight = height;
        } else if ((0x30000 & changed) == 0) {
            rowHeight = height;
            dirty |= composer.g(height) ? 131072 : 65536;
        } else {
            rowHeight = height;
        }
        int widthDefault = defaults & 0x40;
        if (widthDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.d(labelWidth) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            int alignBits;
            if ((defaults & 0x80) == 0 && composer.e(labelAlign)) {
                alignBits = 8388608;
            } else {
                alignBits = 4194304;
            }
            dirty |= alignBits;
        }
        // The mask 0x492493 keeps bit 0 and the lower code bits of the eight slots. A value of
        // 4793490 means all eight hold the lower code with bit 0 clear.
        if (composer.T(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.Y();
            float defaultWidth = ClockPanelKt.LabelColumnWidth;
            // When bit 0 of changed is set and C() is false, the defaults are not substituted and
            // the incoming values stand. Otherwise omitted parameters become a null icon, a null
            // height, LabelColumnWidth and 6. In both cases a defaulted labelAlign has its slot
            // cleared by the mask 0xfe3fffff, which zeroes bits 22-24.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (iconDefault != 0) {
                    icon = null;
                }
                if (heightDefault != 0) {
                    rowHeight = null;
                }
                if (widthDefault != 0) {
                    labelWidth = defaultWidth;
                }
                if ((defaults & 0x80) != 0) {
                    labelAlign = 6;
                    dirty &= 0xfe3fffff;
                }
            }
            composer.r();
            float rowWidth = RowWidth;
            a0.m_2 modifier = a0.m_2.a;
            // With a null rowHeight only the width is fixed. Otherwise d_2.d is also applied with
            // rowHeight.i.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.l(modifier, rowWidth)
                    .d(rowHeight != null ? androidx.compose.foundation.layout.d_2.d(modifier, rowHeight.i) : modifier);
            a0.g_2 centerVertically = a0.c_2.s;
            u.G_2 arrangement = u.h_2.a;
            u.Z_2 rowPolicy = u.Y_2.a(arrangement, centerVertically, composer, 48);
            long rowKey = composer.T;
            int rowCompositeKey = (int) (rowKey ^ rowKey >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, rowLocals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), rowCompositeKey)) {
                e1.b_2.G(rowCompositeKey, composer, rowCompositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, rowMaterialized);
            // The outer label box is always sized by LabelColumnWidth and built with alignEnd,
            // whatever labelWidth is. labelWidth sizes only the inner area.
            a0.p_2 labelBoxModifier = androidx.compose.foundation.layout.d_2.l(modifier, defaultWidth);
            a0.h_2 alignEnd = a0.c_2.n;
            x0.K_2 labelBoxPolicy = u.l_2.d(alignEnd, false);
            long labelBoxKey = composer.T;
            int labelBoxCompositeKey = (int) (labelBoxKey ^ labelBoxKey >>> 32);
            O.n0_2 labelBoxLocals = composer.m();
            a0.p_2 labelBoxMaterialized = a0.a_2.c(composer, labelBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelBoxPolicy);
            O.b_2.F(composer, setLocals, labelBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelBoxCompositeKey)) {
                e1.b_2.G(labelBoxCompositeKey, composer, labelBoxCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelBoxMaterialized);
            a0.p_2 labelModifier = androidx.compose.foundation.layout.d_2.l(modifier, labelWidth);
            // Text align 5 is start; anything else aligns the label to the end
            x0.K_2 labelPolicy = u.l_2.d(labelAlign == 5 ? alignStart : alignEnd, false);
            long labelKey = composer.T;
            int labelCompositeKey = (int) (labelKey ^ labelKey >>> 32);
            O.n0_2 labelLocals = composer.m();
            a0.p_2 labelMaterialized = a0.a_2.c(composer, labelModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelPolicy);
            O.b_2.F(composer, setLocals, labelLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelCompositeKey)) {
                e1.b_2.G(labelCompositeKey, composer, labelCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelMaterialized);
            u.Z_2 labelRowPolicy = u.Y_2.a(arrangement, centerVertically, composer, 48);
            long labelRowKey = composer.T;
            int labelRowCompositeKey = (int) (labelRowKey ^ labelRowKey >>> 32);
            O.n0_2 labelRowLocals = composer.m();
            a0.p_2 labelRowMaterialized = a0.a_2.c(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelRowPolicy);
            O.b_2.F(composer, setLocals, labelRowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelRowCompositeKey)) {
                e1.b_2.G(labelRowCompositeKey, composer, labelRowCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelRowMaterialized);
            // With an icon, the icon is drawn first and followed by a 10-wide spacer. dirty >> 12
            // & 0xe passes the icon's slot down to its first slot.
            if (icon != null) {
                composer.c0(572358867);
                icon.f(composer, dirty >> 12 & 0xe);
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, 10));
            } else {
                composer.c0(357229314);
            }
            composer.q(false);
            // The label style takes labelAlign, so the text follows the same value that chose the
            // inner alignment. dirty & 0xe passes the label's slot through unchanged.
            C.k0_2.b(label, null, K0.P_2.a(labelStyle, 0L, 0L, null, 0L, null, labelAlign, 0L, 16744447), null, 2, false,
                    1, 0, composer, dirty & 0xe | 0x186000, 938);
            R2.p_2.C(composer, true, true, true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, LabelValueGap));
            a0.p_2 valueBoxModifier = androidx.compose.foundation.layout.d_2.l(modifier, ValueColumnWidth);
            x0.K_2 valueBoxPolicy = u.l_2.d(alignStart, false);
            long valueBoxKey = composer.T;
            int valueBoxCompositeKey = (int) (valueBoxKey ^ valueBoxKey >>> 32);
            O.n0_2 valueBoxLocals = composer.m();
            a0.p_2 valueBoxMaterialized = a0.a_2.c(composer, valueBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, valueBoxPolicy);
            O.b_2.F(composer, setLocals, valueBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), valueBoxCompositeKey)) {
                e1.b_2.G(valueBoxCompositeKey, composer, valueBoxCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, valueBoxMaterialized);
            // The value is always aligned with 5 inside a ValueColumnWidth box, which sits
            // LabelValueGap after the label column. dirty >> 3 & 0xe moves the value's slot to the
            // text's first slot.
            C.k0_2.b(value, null, K0.P_2.a(valueStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447), null, 2, false, 1, 0,
                    composer, dirty >> 3 & 0xe | 0x186000, 938);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The stored object receives icon, rowHeight, labelWidth and labelAlign as they stand
            // after any default substitution, together with the original changed and defaults.
            scope.d = new f1_2(label, value, labelStyle, valueStyle, icon, rowHeight, labelWidth, labelAlign, changed,
                    defaults);
        }
    }
}
