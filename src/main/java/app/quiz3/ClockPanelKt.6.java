/*
 * Composable helpers that turn a policy UI state into short texts and a labelled duration picker,
 * plus the spacing and text-style values they read. formatDuration rounds seconds up to whole
 * minutes and is reused by getIdleHintText. getStatusText and getIdleHintText walk the same
 * stop-reason cases but return different texts, with null meaning no text. DayCountLabel and
 * DurationPicker emit UI through the passed composer. When the composer hands back a restart
 * object, each stores a lambda holding its own arguments so it can be called again. Every function
 * here only reads PolicyUiState and never writes to it.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;

import j$.time.LocalDateTime;

// Spacing and text style constants, duration and status label helpers, and the manual duration picker.
public abstract class ClockPanelKt {
    public static final float SectionPadding;
    public static final float ContentPadding;
    public static final float RowSpacing;
    public static final float TopInset;
    public static final float BottomPadding;
    public static final float IndicatorSize;
    public static final float IconSize;
    public static final float ButtonWidth;
    public static final float LabelSpacing;
    public static final float rowHeight;
    public static final float ColumnWidth;
    public static final float baseSpacing;
    /**
     * Base style for both action buttons in DurationPicker; each button copies it and passes
     * O0.s_2.H(16) in the second copy slot.
     */
    public static final K0.P_2 ActionTextStyle;
    /**
     * Base style for DayCountLabel's text and for the picker's description and range hint; the
     * picker's copies also take TextSecondary as their colour.
     */
    public static final K0.P_2 SupportingTextStyle;
    public static final K0.P_2 SectionTitleStyle;
    public static final K0.P_2 BodyTextStyle;
    public static final K0.P_2 LabelTextStyle;
    public static final K0.P_2 endTextStyle;
    /**
     * Height shared by the picker's value box and the animated content inside it, so the value and
     * the bar behind it line up.
     */
    public static final float ValueBoxHeight;
    /**
     * Width of the bar drawn behind the animated value; its corner value is IndicatorBarHeight
     * divided by 2.
     */
    public static final float IndicatorBarWidth;
    public static final float IndicatorBarHeight;
    public static final float DividerHeight;
    public static final float mediumSpacing;
    public static final float smallSpacing;
    public static final float ExtraLargeSpacing;
    public static final float largeSpacing;
    public static final float cardHeight;

    /**
     * Picks one of three string ids by whether hours, minutes or both are non-zero. Each branch
     * sits in its own c0 key and q(false) pair, and every return closes that pair before
     * returning.
     */
    public static final String formatDuration(long seconds, O.s_2 composer) {
        // Round up to whole minutes, never less than one minute.
        long roundedMinutes = ((seconds < 0L ? 0L : seconds) + 59L) / 60L;
        // Worked values: 0 s gives 59/60 = 0, which is lifted to 1, so the minutes-only text shows
        // 1; -30 s is treated as 0 the same way; 61 s gives 120/60 = 2.
        int totalMinutes = (int) (roundedMinutes < 1L ? 1L : roundedMinutes);
        // 3661 s rounds to 62 minutes, giving hours 1 and remainMinutes 2 for the first branch;
        // 7200 s gives 120, so hours is 2 with remainder 0 and the hours-only branch is used.
        int hours = totalMinutes / 60;
        int remainMinutes = totalMinutes % 60;
        if (hours > 0 && remainMinutes > 0) {
            composer.c0(-957924809);
            String text = i3.r.n0(2131493211, new Object[]{hours, remainMinutes}, composer);
            composer.q(false);
            return text;
        }
        if (hours > 0) {
            composer.c0(-957921882);
            String text = i3.r.n0(2131493210, new Object[]{hours}, composer);
            composer.q(false);
            return text;
        }
        // Under one hour only the minutes are passed, so 59 minutes stays 59 rather than becoming
        // 0 hours and 59.
        composer.c0(-957919638);
        String text = i3.r.n0(2131493212, new Object[]{remainMinutes}, composer);
        composer.q(false);
        return text;
    }

    /**
     * Shows either a rest countdown or the day status text, and nothing at all when no rest time
     * remains and the C0 check on dayStatusText holds. The caller's changed bits are merged into
     * dirty, two bits per slot: 4 or 2 for policyUiState and 32 or 16 for the second slot.
     */
    public static final void DayCountLabel(app.policy.PolicyUiState policyUiState, O.s_2 composer, int changed) {
        composer.d0(-1898782374);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(policyUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(false) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18, meaning bits 2 and 16 are set and
        // bit 0 is clear. For example, dirty 0x12 skips and dirty 0x14 runs.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            composer.c0(-1906303726);
            long restRemainingSec = policyUiState.restRemainingSec;
            String dayCountText = policyUiState.dayStatusText;
            // Both conditions must hold to emit nothing; a positive restRemainingSec always wins
            // over the status text.
            if (restRemainingSec <= 0L && f4.h_2.C0(dayCountText)) {
                composer.c0(-2135261976);
            } else {
                composer.c0(-1906138124);
                a0.m_2 hostModifier = a0.m_2.a;
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(hostModifier, 8));
                if (restRemainingSec > 0L) {
                    composer.c0(-1906029841);
                    // restRemainingSec is narrowed to int for the argument, so 900 seconds passes
                    // 900. The countdown replaces the status text for this call only.
                    dayCountText = i3.r.n0(2131493274, new Object[]{(int) restRemainingSec}, composer);
                    composer.q(false);
                } else {
                    // With no rest time, the dayStatusText read above is shown unchanged.
                    composer.c0(-1905905717);
                    composer.q(false);
                }
                K0.P_2 statusTextStyle = K0.P_2.a(SupportingTextStyle, 0L, 0L, null, 0L, null, 3, 0L, 16744447);
                // The same 360 bound that the picker uses for its description and button row is
                // passed here.
                C.k0_2.b(dayCountText, androidx.compose.foundation.layout.d_2.m(hostModifier, 0.0F, 360, 1), statusTextStyle, null, 0,
                        false, 0, 0, composer, 48, 1016);
            }
            // The two q(false) calls close the inner branch key and the outer -1906303726 key
            // opened above.
            composer.q(false);
            composer.q(false);
            O.s0_2 restartScope = composer.u();
            if (restartScope != null) {
                // The restart lambda keeps the original changed value, not dirty. Its tag is 1
                // here and 2 on the skip path.
                restartScope.d = new PolicyLabelLambda(policyUiState, changed, 1);
                return;
            }
        } else {
            composer.W();
            O.s0_2 restartScope = composer.u();
            if (restartScope != null) {
                restartScope.d = new PolicyLabelLambda(policyUiState, changed, 2);
            }
        }
    }

    /**
     * Starts from the text for id 2131493285 and keeps it whenever the state is exempt, paused or
     * has no limit. Otherwise the stop reason picks a replacement, and a null result means no
     * status line.
     */
    public static final String getStatusText(app.policy.PolicyUiState policyUiState, LocalDateTime localDateTime, O.s_2 composer, int changed) {
        composer.c0(-930418760);
        String statusText = i3.r.m0(2131493285, composer);
        String fallbackText = i3.r.m0(2131493929, composer);
        // Only a limited, not exempt, not paused state reaches the stop-reason cases.
        if (!policyUiState.exempt && !policyUiState.paused && policyUiState.limitEnabled) {
            // PENDING returns null before the stop reason is looked at.
            if (policyUiState.activeState == app.policy.ActiveState.PENDING) {
                composer.c0(1614037221);
                composer.q(false);
                statusText = null;
            } else {
                app.policy.TimerStopReason stopReason = policyUiState.stopReason;
                // RESTING counts only with time left; RESTING with 0 seconds falls through to the
                // last else chain and keeps the default text.
                if (stopReason == app.policy.TimerStopReason.RESTING && policyUiState.restRemainingSec > 0L) {
                    composer.c0(1614140173);
                    // formatResumeTime also receives the fallback text, but if it returns null the
                    // default text stays, not the fallback.
                    String formatted = formatResumeTime(localDateTime, policyUiState.restRemainingSec, fallbackText, composer, 8);
                    if (formatted != null) {
                        statusText = formatted;
                    }
                    composer.q(false);
                } else if (stopReason == app.policy.TimerStopReason.TIME_UP) {
                    composer.c0(-779208480);
                    composer.q(false);
                    statusText = fallbackText;
                } else if (stopReason == app.policy.TimerStopReason.OUTSIDE_WINDOW) {
                    composer.c0(1614420382);
                    // Here nextAvailableAt is passed instead of a remaining count, and the last
                    // argument is 0 rather than the 8 used in the rest case.
                    String formatted = formatResumeTime(localDateTime, policyUiState.nextAvailableAt, fallbackText, composer, 0);
                    if (formatted != null) {
                        statusText = formatted;
                    }
                    composer.q(false);
                } else {
                    app.policy.TimerStopReason manualWaiting = app.policy.TimerStopReason.MANUAL_WAITING;
                    // MANUAL_WAITING with nothing left behaves like OUTSIDE_WINDOW; with time left
                    // it reaches the null branch below.
                    if (stopReason == manualWaiting && policyUiState.manualRemainingSec <= 0L) {
                        composer.c0(1614602910);
                        String formatted = formatResumeTime(localDateTime, policyUiState.nextAvailableAt, fallbackText, composer, 0);
                        if (formatted != null) {
                            statusText = formatted;
                        }
                        composer.q(false);
                    } else if (stopReason != manualWaiting && stopReason != app.policy.TimerStopReason.NONE
                            && stopReason != app.policy.TimerStopReason.PARENT_STOP) {
                        // Any reason other than MANUAL_WAITING, NONE and PARENT_STOP keeps the
                        // default text. For example, RESTING with restRemainingSec 0 lands here.
                        composer.c0(-779191652);
                        composer.q(false);
                    } else {
                        // NONE, PARENT_STOP, and MANUAL_WAITING with manualRemainingSec above 0
                        // all give null.
                        composer.c0(1614841733);
                        composer.q(false);
                        statusText = null;
                    }
                }
            }
            composer.q(false);
            return statusText;
        }
        // Exempt, paused or unlimited states return the default text here, whereas getIdleHintText
        // returns null for them.
        composer.q(false);
        return statusText;
    }

    /**
     * Draws a title and description, then a focusable column holding an increase button, the
     * animated minute value and a decrease button. After that come an action row and a hint about
     * the 5 to 120 range. Click and key handlers are built from onAdjust and onConfirm. No minutes
     * state is held here, so the value changes only when the caller passes a new minutes back in.
     */
    public static final void DurationPicker(int minutes, W3.c_2 onAdjust, W3.a_2 onConfirm, f0.s_2 focusRequester, W3.c_2 valueContent,
            W3.a_2 onSecondary, O.s_2 composer, int changed) {
        // These boxed bounds only feed the hint strings. The enable checks below use the literals
        // 5 and 120, so a range change must edit both places.
        Integer minMinutes = 5;
        Integer maxMinutes = 120;
        composer.d0(-180273754);
        int dirty;
        // Each of the six parameters takes two dirty bits in order, from 4/2 for minutes up to
        // 131072/65536 for onSecondary; focusRequester is checked with g rather than i.
        if ((changed & 6) == 0) {
            dirty = (composer.e(minutes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onAdjust) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(focusRequester) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(valueContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSecondary) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 plus the low bit of each pair, and 74898 is 0x12492. The body is
        // therefore skipped only when all six low bits are set and bit 0 is clear.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            boolean reduceMotion = (Boolean) composer.k(theme.AppLocals.LocalReduceMotion);
            String contentDescription = i3.r.n0(2131493387, new Object[]{minutes}, composer);
            boolean canIncrease;
            // Worked values: 120 disables increase only, 5 disables decrease only, and 60 enables
            // both. A value outside the range, such as 3, disables decrease while increase stays
            // on.
            if (minutes < 120) {
                canIncrease = true;
            } else {
                canIncrease = false;
            }
            boolean canDecrease;
            if (minutes > 5) {
                canDecrease = true;
            } else {
                canDecrease = false;
            }
            String rangeHint;
            // The minimum case is checked first. Both flags can never be false together, since no
            // value is both at least 120 and at most 5.
            if (!canDecrease) {
                composer.c0(-1444362759);
                rangeHint = i3.r.n0(2131493314, new Object[]{minMinutes}, composer);
                composer.q(false);
            } else if (!canIncrease) {
                composer.c0(-1444358407);
                rangeHint = i3.r.n0(2131493313, new Object[]{maxMinutes}, composer);
                composer.q(false);
            } else {
                composer.c0(-1444354140);
                rangeHint = i3.r.n0(2131493315, new Object[]{minMinutes, maxMinutes}, composer);
                composer.q(false);
            }
            C.k0_2.b(i3.r.m0(2131493307, composer), null, SectionTitleStyle, null, 0, false, 0, 0, composer, 384, 1018);
            a0.m_2 modifier = a0.m_2.a;
            String description = R2.p_2.n(4, 2131493312, composer, composer, modifier);
            long secondaryColor = theme.ColorTokens.TextSecondary;
            K0.P_2 supportingStyle = ClockPanelKt.SupportingTextStyle;
            K0.P_2 descriptionStyle = K0.P_2.a(supportingStyle, secondaryColor, 0L, null, 0L, null, 3, 0L, 16744446);
            // Width bound shared by the description and the action row.
            float maxWidth = 360;
            C.k0_2.b(description, androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, maxWidth, 1), descriptionStyle, null, 0, false,
                    0, 0, composer, 48, 1016);
            float gap = 8;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            // The focus modifier is applied to the full-width column before the key handler and
            // the semantics are chained onto it.
            a0.p_2 focusModifier = androidx.compose.ui.focus.a_2.b(fillMaxWidth, focusRequester);
            int adjustChanged = dirty & 0x70;
            // The cached key handler is rebuilt when onAdjust's dirty bits equal 32, when
            // onConfirm's equal 256, or when the slot read back is the empty marker O.n_2.a;
            // otherwise the stored one is reused.
            int keyHandlerInvalid = (adjustChanged == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object keyHandler = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (keyHandlerInvalid != 0 || keyHandler == empty) {
                keyHandler = new C.Z_2(onAdjust, 5, onConfirm);
                composer.m0(keyHandler);
            }
            a0.p_2 keyModifier = androidx.compose.ui.input.key.a_2.b(focusModifier, (W3.c_2) keyHandler);
            // The semantics block depends only on contentDescription, which embeds minutes, so
            // each new value rebuilds it.
            boolean descriptionChanged = composer.g(contentDescription);
            Object semanticsBlock = composer.Q();
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new D3.h_2(contentDescription, 6);
                composer.m0(semanticsBlock);
            }
            a0.p_2 columnModifier = androidx.compose.foundation.a_2.i(H0.m_2.a(keyModifier, (W3.c_2) semanticsBlock), false, 3);
            a0.f_2 centerHorizontally = a0.c_2.v;
            u.r columnMeasurePolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
            long columnKey = composer.T;
            // The long key is folded into an int by XORing its high and low halves, so
            // 0x1_00000002 gives 3; the same fold is repeated for each node below.
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            O.n0_2 columnLocals = composer.m();
            a0.p_2 columnMaterialized = a0.a_2.c(composer, columnModifier);
            z0.i_2 nodeConstructor = z0.j_2.b;
            // Each node follows the same order: f0, node creation or p0, then measure policy,
            // locals, key hash and modifier. The key hash is written only when composer.S holds or
            // the stored value differs.
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, columnMeasurePolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, columnLocals);
            z0.h_2 setCompositeKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), columnHash)) {
                e1.b_2.G(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, columnMaterialized);

            // Increase button
            composer.c0(-1172098404);
            float buttonSize = 48;
            a0.p_2 increaseSizeModifier = androidx.compose.foundation.layout.d_2.i(modifier, buttonSize);
            // The increase and decrease click handlers depend only on onAdjust. They are tagged 2
            // and 3 and cached in separate slots.
            int increaseClickInvalid = adjustChanged == 32 ? 1 : 0;
            Object increaseClick = composer.Q();
            if (increaseClickInvalid != 0 || increaseClick == empty) {
                increaseClick = new StepClickLambda(onAdjust, 2);
                composer.m0(increaseClick);
            }
            // The button keeps its 48 size whatever canIncrease is; the flag is passed alongside
            // the cached click handler.
            a0.p_2 increaseModifier = androidx.compose.foundation.a_2.e(increaseSizeModifier, canIncrease, null, null,
                    (W3.a_2) increaseClick, 14);
            a0.h_2 center = a0.c_2.m;
            x0.K_2 increaseMeasurePolicy = u.l_2.d(center, false);
            long increaseKey = composer.T;
            int increaseHash = (int) (increaseKey ^ increaseKey >>> 32);
            O.n0_2 increaseLocals = composer.m();
            a0.p_2 increaseMaterialized = a0.a_2.c(composer, increaseModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, increaseMeasurePolicy);
            O.b_2.F(composer, setLocals, increaseLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), increaseHash)) {
                e1.b_2.G(increaseHash, composer, increaseHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, increaseMaterialized);
            // The chevron gets true and canIncrease here, mirroring the false and canDecrease call
            // for the decrease button.
            renderChevron(6, composer, true, canIncrease);
            composer.q(true);
            composer.q(false);
            float smallGap = 2;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, smallGap));

            // Animated value box with the indicator bar behind it
            float boxHeight = ValueBoxHeight;
            a0.p_2 valueBoxModifier = androidx.compose.foundation.layout.d_2.d(fillMaxWidth, boxHeight);
            x0.K_2 valueBoxMeasurePolicy = u.l_2.d(center, false);
            long valueBoxKey = composer.T;
            int valueBoxHash = (int) (valueBoxKey ^ valueBoxKey >>> 32);
            O.n0_2 valueBoxLocals = composer.m();
            a0.p_2 valueBoxMaterialized = a0.a_2.c(composer, valueBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, valueBoxMeasurePolicy);
            O.b_2.F(composer, setLocals, valueBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), valueBoxHash)) {
                e1.b_2.G(valueBoxHash, composer, valueBoxHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, valueBoxMaterialized);
            a0.p_2 barWidthModifier = androidx.compose.foundation.layout.d_2.l(modifier, IndicatorBarWidth);
            float barHeight = IndicatorBarHeight;
            // The bar's corner value is barHeight divided by smallGap, which is 2, so changing
            // that gap would also change the bar's rounding.
            u.l_2.a(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.d(barWidthModifier, barHeight),
                    B.e_2.b(barHeight / smallGap)), theme.ColorTokens.IndicatorColor, h0.p_2.a), composer, 0);
            a0.p_2 animatedModifier = P.L_2.O(androidx.compose.foundation.layout.d_2.d(fillMaxWidth, boxHeight));
            // minutes is boxed as the first argument, and dirty & 0xe forwards minutes' own bits
            // into the call's flags.
            Integer targetMinutes = minutes;
            boolean reduceMotionChanged = composer.h(reduceMotion);
            Object transitionSpec = composer.Q();
            // The transition spec is rebuilt only when the reduceMotion value read at the top
            // changes.
            if (reduceMotionChanged || transitionSpec == empty) {
                transitionSpec = new c3.m_2(3, reduceMotion);
                composer.m0(transitionSpec);
            }
            androidx.compose.animation.a_2.a(targetMinutes, animatedModifier, (W3.c_2) transitionSpec, center, "manual-duration", null,
                    W.k_2.e(659558816, new S0.c_2(valueContent, 3), composer), composer, dirty & 0xe | 0x186c30, 32);
            composer.q(true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, smallGap));

            // Decrease button
            composer.c0(-1167850474);
            a0.p_2 decreaseSizeModifier = androidx.compose.foundation.layout.d_2.i(modifier, buttonSize);
            int decreaseClickInvalid = adjustChanged == 32 ? 1 : 0;
            Object decreaseClick = composer.Q();
            if (decreaseClickInvalid != 0 || decreaseClick == empty) {
                decreaseClick = new StepClickLambda(onAdjust, 3);
                composer.m0(decreaseClick);
            }
            a0.p_2 decreaseModifier = androidx.compose.foundation.a_2.e(decreaseSizeModifier, canDecrease, null, null,
                    (W3.a_2) decreaseClick, 14);
            x0.K_2 decreaseMeasurePolicy = u.l_2.d(center, false);
            long decreaseKey = composer.T;
            int decreaseHash = (int) (decreaseKey ^ decreaseKey >>> 32);
            O.n0_2 decreaseLocals = composer.m();
            a0.p_2 decreaseMaterialized = a0.a_2.c(composer, decreaseModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, decreaseMeasurePolicy);
            O.b_2.F(composer, setLocals, decreaseLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), decreaseHash)) {
                e1.b_2.G(decreaseHash, composer, decreaseHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, decreaseMaterialized);
            renderChevron(6, composer, false, canDecrease);
            R2.p_2.C(composer, true, false, true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));

            // Action buttons row
            composer.c0(-1818382892);
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, maxWidth, 1);
            // The row spaces its children 12 apart and is bounded by the same maxWidth as the
            // description.
            u.Z_2 rowMeasurePolicy = u.Y_2.a(u.h_2.g(12), a0.c_2.s, composer, 54);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, rowMeasurePolicy);
            O.b_2.F(composer, setLocals, rowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                e1.b_2.G(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, rowMaterialized);
            // With a null onSecondary only the confirm button is drawn; otherwise the secondary
            // button comes first, with 120 in its third argument against 170 for confirm.
            if (onSecondary == null) {
                composer.c0(-559622758);
                composer.q(false);
            } else {
                composer.c0(-559622757);
                String secondaryLabel = i3.r.m0(2131493178, composer);
                long secondaryFontSize = O0.s_2.H(16);
                renderInputField(secondaryLabel, onSecondary, 120, null, false, false, false,
                        K0.P_2.a(ActionTextStyle, 0L, secondaryFontSize, null, 0L, null, 0, 0L, 16777213), false, null, composer,
                        100663680, 632);
                composer.q(false);
            }
            String confirmLabel = i3.r.m0(2131493310, composer);
            long confirmFontSize = O0.s_2.H(16);
            // Confirm passes true in the fifth slot where the secondary passes false, and its
            // flags carry onConfirm's dirty bits shifted right by 3.
            renderInputField(confirmLabel, onConfirm, 170, null, true, false, false,
                    K0.P_2.a(ActionTextStyle, 0L, confirmFontSize, null, 0L, null, 0, 0L, 16777213), false, null, composer,
                    dirty >> 3 & 0x70 | 0x6006180, 616);
            composer.q(true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
            // The rangeHint chosen above is drawn last, below the buttons, in the supporting style
            // coloured with TextSecondary.
            C.k0_2.b(rangeHint, null, K0.P_2.a(supportingStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0,
                    composer, 1572864, 954);
            composer.q(false);
        } else {
            composer.W();
        }
        // The restart lambda is installed on both the drawn and the skipped path, always with the
        // original changed value.
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new DurationPickerLambda(minutes, onAdjust, onConfirm, focusRequester, valueContent, onSecondary, changed);
        }
    }

    /**
     * Returns a hint only for an IDLE, limited, not exempt, not paused state, chosen by stop
     * reason; every other case yields null.
     */
    public static final String getIdleHintText(app.policy.PolicyUiState policyUiState, O.s_2 composer) {
        composer.c0(-1908498699);
        app.policy.ActiveState activeState = policyUiState.activeState;
        long restRemainingSec = policyUiState.restRemainingSec;
        app.policy.ActiveState idleState = app.policy.ActiveState.IDLE;
        String hintText = null;
        // Any state other than IDLE returns null before the policy flags are read.
        if (activeState != idleState) {
            composer.q(false);
            return null;
        }
        if (policyUiState.limitEnabled && !policyUiState.exempt && !policyUiState.paused) {
            app.policy.TimerStopReason stopReason = policyUiState.stopReason;
            // Rest time goes through formatDuration, so 3661 seconds reaches the hint as the
            // hours-and-minutes text for 1 and 2.
            if (stopReason == app.policy.TimerStopReason.RESTING && restRemainingSec > 0L) {
                composer.c0(-116203234);
                hintText = i3.r.n0(2131493861, new Object[]{formatDuration(restRemainingSec, composer)}, composer);
                composer.q(false);
            } else if (stopReason == app.policy.TimerStopReason.TIME_UP) {
                hintText = R2.p_2.p(composer, -116196928, 2131493853, composer, false);
            } else {
                int groupKey;
                // OUTSIDE_WINDOW, and MANUAL_WAITING with no manual time left, share string
                // 2131493337 but keep different group keys.
                if (stopReason == app.policy.TimerStopReason.OUTSIDE_WINDOW) {
                    groupKey = -116193309;
                    hintText = R2.p_2.p(composer, groupKey, 2131493337, composer, false);
                } else if (stopReason != app.policy.TimerStopReason.MANUAL_WAITING || policyUiState.manualRemainingSec > 0L) {
                    composer.c0(693188680);
                    composer.q(false);
                } else {
                    groupKey = -116188381;
                    hintText = R2.p_2.p(composer, groupKey, 2131493337, composer, false);
                }
            }
            composer.q(false);
            return hintText;
        }
        composer.q(false);
        return null;
    }
}
