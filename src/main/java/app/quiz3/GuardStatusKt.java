/*
 * Renders the guard's status row. It reads a flow derived from PolicyManager.uiState and turns
 * each PolicyUiState into a BadgeState through toActiveState. From that value it picks the mode
 * label, the accent and ring colors and a spoken description. The row holds a thin divider, the
 * mode icon from iconForMode and, only while a countdown is shown, a CountdownRing labelled by
 * formatSeconds. Both composable functions fold `changed` into a `dirty` mask, run their body only
 * when composer.T returns true, cache built objects through composer.Q and composer.m0, and leave
 * a restart object on the scope from composer.u.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.drag.child.PolicyHelpers;
import app.policy4.PolicyManager;
import app.policy4.IndexedFlow;
import app.policy.DataSource;
import app.policy.GuardPhase;
import app.policy.ActiveState;
import app.policy.PolicyUiState;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.GuardIcon;
import app.theme.GuardIconKt;
import app.policy2.SessionFunction;

public abstract class GuardStatusKt {
    /**
     * Side length given to the ring's outer box in CountdownRing.
     */
    public static final float RING_SIZE = 30;
    public static final float RING_STROKE_WIDTH = (float) 2.5d;
    /**
     * These three colors, with DARK_GRAY, are used only when GuardStatus finds the content color
     * dark (luminance below 0.5). Otherwise the AppColors values and GRAY apply.
     */
    public static final long GREEN = h0.p_2.e(4280584765L);
    public static final long ORANGE = h0.p_2.e(4291376128L);
    public static final long RED = h0.p_2.e(4292280341L);
    public static final long GRAY = h0.p_2.e(4289638066L);
    public static final long DARK_GRAY = h0.p_2.e(4285427315L);

    /**
     * Draws the ring for `progress` in ringColor, with the seconds label in contentColor on top.
     * `changed` carries two bits per parameter, in the order seconds, progress, ringColor,
     * contentColor.
     */
    public static final void CountdownRing(long seconds, float progress, long ringColor, long contentColor, O.s_2 composer, int changed) {
        composer.d0(-1400805227);
        // Each parameter owns a slot (6, 48, 384, 3072). A zero slot means the caller gave no
        // hint, so it is set to the high value (4, 32, 256, 2048) when composer.f or composer.d
        // returns true, else to the low value (2, 16, 128, 1024).
        int dirty = (changed & 6) == 0 ? (composer.f(seconds) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.d(progress) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(ringColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(contentColor) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the low values 2|16|128|1024. So the second argument is false only
        // when bit 0 is clear and every slot holds its low value.
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            a0.p_2 sizeModifier = androidx.compose.foundation.layout.d_2.i(a0.m_2.a, RING_SIZE);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long compoundKey = composer.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves.
            int hash = (int) (compoundKey ^ (compoundKey >>> 32));
            O.n0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, sizeModifier);
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setHash = z0.j_2.g;
            // The hash is written through e1.b_2.G when composer.S is set or when it differs from
            // what composer.Q returns.
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // Only the progress, contentColor and ringColor slots count here, because seconds
            // feeds only the label. For example, a caller passing 2048 in the contentColor slot
            // forces a new RingDrawer even if the other two are unchanged.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 7168) == 2048) | ((dirty & 896) == 256);
            Object drawer = composer.Q();
            // The drawer from composer.Q is reused unless a slot flagged a change or the slot
            // still holds O.n_2.a. A new one is stored with composer.m0 for later passes.
            if (invalid || drawer == O.n_2.a) {
                RingDrawer ringDrawer = new RingDrawer(progress, contentColor, ringColor);
                composer.m0(ringDrawer);
                drawer = ringDrawer;
            }
            j4.v_2.a(fillMaxSize, (W3.c_2) drawer, composer, 6);
            C.k0_2.b(formatSeconds(seconds), null, K0.P_2.a(AppTypography.base, contentColor, O0.s_2.H(10), null, 0L, null, 3, 0L, 16744444), null, 0, false, 1, 0, composer, 1572864, 954);
            composer.q(true);
        } else {
            composer.W();
        }
        // When composer.u returns a scope, its field d gets a CountdownRingRestart holding the
        // same four arguments and the original `changed`, not `dirty`.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentInvoker(seconds, progress, ringColor, contentColor, changed);
        }
    }

    /**
     * Shows the status row tinted around contentColor, the only parameter tracked in `changed`
     * (slot 6).
     */
    public static final void GuardStatus(long contentColor, O.s_2 composer, int changed) {
        int dirty;
        composer.d0(-1758695047);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(contentColor) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // False only when bit 0 is clear and the contentColor slot holds 2.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Object stateFlow = composer.Q();
            O.V_2 empty = O.n_2.a;
            // The flow is built once, from PolicyManager.uiState wrapped in PolicyFlowMapper with
            // 10, and cached via composer.m0. Later passes get the same object back from
            // composer.Q.
            if (stateFlow == empty) {
                k4.t_2 source = PolicyManager.uiState;
                stateFlow = k4.y_2.e(new IndexedFlow(source, 10));
                composer.m0(stateFlow);
            }
            // The initial value is toActiveState applied to the repository's current value, and
            // every later read of `state` is cast to BadgeState.
            O.Q0_2 state = O.b_2.n((k4.d_2) stateFlow, toActiveState((PolicyUiState) PolicyManager.uiState.i.getValue()), null, composer, 0, 2);
            int modeOrdinal = ((BadgeState) state.getValue()).mode.ordinal();
            int modeLabel;
            // Each of the three GuardMode ordinals picks its own string resource id, and any other
            // ordinal throws F0.e_2.
            if (modeOrdinal != 0) {
                if (modeOrdinal != 1) {
                    if (modeOrdinal != 2) {
                        throw new F0.e_2(0);
                    }
                    modeLabel = 2131493322;
                } else {
                    modeLabel = 2131493326;
                }
            } else {
                modeLabel = 2131493329;
            }
            String modeText = PolicyHelpers.getString(modeLabel, composer);
            String phaseText = PolicyHelpers.getString(2131493900, composer);
            String overrideText = PolicyHelpers.getString(2131493472, composer);
            i0.c_2 colorSpace = h0.t_2.g(contentColor);
            if (!i0.b_2.a(colorSpace.b, i0.b_2.a)) {
                app.graphics.D_2.a("The specified color must be encoded in an RGB color space. The supplied color space is "
                        + i0.b_2.b(colorSpace.b));
            }
            // Relative luminance: each channel is linearized by the color space's transfer
            // function, weighted 0.2126, 0.7152 and 0.0722, and clamped to [0, 1].
            i0.m_2 transfer = ((i0.q_2) colorSpace).p;
            double redLinear = transfer.c(h0.t_2.i(contentColor));
            double greenLinear = transfer.c(h0.t_2.h(contentColor));
            float luminance = (float) (transfer.c(h0.t_2.f(contentColor)) * 0.0722d + (0.7152d * greenLinear + redLinear * 0.2126d));
            if (luminance < 0.0f) {
                luminance = 0.0f;
            }
            if (luminance > 1.0f) {
                luminance = 1.0f;
            }
            // For example, luminance 0.3 selects GREEN, ORANGE, RED and DARK_GRAY. ringColor
            // starts at the orange and keeps it in the middle band below.
            boolean darkContent = luminance < 0.5f;
            long green = darkContent ? GREEN : AppColors.green;
            long ringColor = darkContent ? ORANGE : AppColors.orange;
            long red = darkContent ? RED : AppColors.red;
            long accent = darkContent ? DARK_GRAY : GRAY;
            // Mode NONE uses contentColor with factor 0.55. Any other mode uses green, except in
            // phase PARENT_OVERRIDE, which keeps the gray chosen above.
            if (((BadgeState) state.getValue()).mode == DataSource.NONE) {
                accent = h0.t_2.c(0.55F, contentColor);
            } else if (((BadgeState) state.getValue()).guard != GuardPhase.PARENT_OVERRIDE) {
                accent = green;
            }
            O.Q0_2 accentState = l.W_2.a(accent, m.d_2.n(200, 6, null), "guard-accent", composer);
            GuardIcon icon = iconForMode(((BadgeState) state.getValue()).mode);
            long remaining = ((BadgeState) state.getValue()).remainingSeconds;
            // remaining picks a RingColor: GREEN above 60 s, ORANGE above 30 s, RED otherwise.
            // Ordinal 0 sets green, 1 keeps the orange (as 45 s does), 2 sets red, and beyond that
            // F0.e_2 is thrown.
            int level = (remaining > 60L ? StatusColor.GREEN : remaining > 30L ? StatusColor.ORANGE : StatusColor.RED).ordinal();
            if (level != 0) {
                if (level != 1) {
                    if (level != 2) {
                        throw new F0.e_2(0);
                    }
                    ringColor = red;
                }
            } else {
                ringColor = green;
            }
            O.Q0_2 ringState = l.W_2.a(ringColor, m.d_2.n(200, 6, null), "ring-color", composer);
            int phaseOrdinal = ((BadgeState) state.getValue()).guard.ordinal();
            // Phase ordinal 0 drops the phase text, 1 keeps the default phase string, 2 swaps in
            // the override string, and any other ordinal throws.
            if (phaseOrdinal != 0) {
                if (phaseOrdinal != 1) {
                    if (phaseOrdinal != 2) {
                        throw new F0.e_2(0);
                    }
                    phaseText = overrideText;
                }
            } else {
                phaseText = null;
            }
            // Joins mode text, phase text and, only while showCountdown is set,
            // formatSeconds(displaySeconds), separated by single spaces.
            String description = I3.p_2.M0(I3.n_2.F0(new String[]{modeText, phaseText,
                    ((BadgeState) state.getValue()).counting ? formatSeconds(((BadgeState) state.getValue()).seconds) : null}), " ", null, null, null, 62);
            boolean descriptionChanged = composer.g(description);
            Object semantics = composer.Q();
            // Rebuilt only when composer.g(description) returns true or the slot is still empty;
            // otherwise the stored SemanticsLambda is reused.
            if (descriptionChanged || semantics == empty) {
                semantics = new SessionFunction(description, 8);
                composer.m0(semantics);
            }
            W3.c_2 semanticsBlock = (W3.c_2) semantics;
            a0.m_2 companion = a0.m_2.a;
            a0.p_2 rowModifier = H0.m_2.a(companion, semanticsBlock);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(6), centerVertically, composer, 54);
            long compoundKey = composer.T;
            int hash = (int) (compoundKey ^ (compoundKey >>> 32));
            O.n0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, rowModifier);
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, rowPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            // The first child is a box 1 wide and iconSize (14) tall, colored from contentColor
            // with factor 0.25. The icon after it has the same size and takes its tint from
            // accentState.
            a0.p_2 dividerWidth = androidx.compose.foundation.layout.d_2.l(companion, 1);
            float iconSize = 14;
            u.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(dividerWidth, iconSize),
                    h0.t_2.c(0.25F, contentColor), h0.p_2.a), composer, 0);
            GuardIconKt.GuardIconImage(icon, ((h0.t_2) accentState.getValue()).a_3, iconSize, null, 0.0F, composer, 384, 24);
            if (((BadgeState) state.getValue()).counting) {
                composer.c0(453850906);
                // Progress uses the raw remainingSeconds, while the label uses the rounded
                // displaySeconds. The flag shift moves contentColor's slot into CountdownRing's
                // fourth slot: 4 << 9 is 2048, which skips composer.f there and forces a new
                // RingDrawer, while 2 << 9 is 1024; bit 0 becomes 512 and is masked off by 7168.
                CountdownRing(((BadgeState) state.getValue()).seconds,
                        PolicyParentCenterKt.progressFraction(((BadgeState) state.getValue()).remainingSeconds, ((BadgeState) state.getValue()).totalSeconds),
                        ((h0.t_2) ringState.getValue()).a_3, contentColor, composer, (dirty << 9) & 7168);
            } else {
                composer.c0(446910533);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        // As in CountdownRing, the restart object keeps contentColor and the original `changed`.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new PolicyColorLambda(contentColor, changed);
        }
    }

    /**
     * Only an ACTIVE status in the ENFORCING phase counts; otherwise remaining, displaySeconds and
     * total are all 0 and no countdown shows. While enforcing, negative remaining and total become
     * 0, and the countdown shows only when both are positive. For example, remaining 41 gives (41
     * + 9) / 10 * 10 = 50, 40 stays 40 and 0 stays 0.
     */
    public static final BadgeState toActiveState(PolicyUiState policyUiState) {
        ActiveState status = policyUiState.sessionState;
        long total = policyUiState.totalSeconds;
        boolean enforcing = status == ActiveState.ACTIVE && policyUiState.guardState == GuardPhase.ENFORCING;
        long remaining;
        if (enforcing) {
            long rawRemaining = policyUiState.remainingSeconds;
            remaining = rawRemaining < 0L ? 0L : rawRemaining;
        } else {
            remaining = 0L;
        }
        // the displayed value is rounded up to whole tens of seconds
        return new BadgeState(policyUiState.mode, policyUiState.guardState, enforcing && remaining > 0L && total > 0L,
                enforcing ? ((remaining < 0L ? 0L : remaining) + 9L) / 10L * 10L : 0L, remaining, enforcing ? total < 0L ? 0L : total : 0L);
    }

    /**
     * Ordinals 0 and 1 share GuardIcon.Shield, ordinal 2 gets GuardIcon.Cloud, and any other
     * ordinal throws F0.e_2.
     */
    public static final GuardIcon iconForMode(DataSource mode) {
        int ordinal = mode.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new F0.e_2(0);
            }
            return GuardIcon.Cloud;
        }
        return GuardIcon.Shield;
    }

    /**
     * Uses the largest unit reached and rounds up: 3601 gives (3601 + 3599) / 3600 = 2, so "2h",
     * and 90 gives "2m". Exactly 3600 or 60 give "1h" and "1m", 59 stays "59s", and negative input
     * prints "0s". After toActiveState's rounding, 61 s becomes 70 and shows as "2m".
     */
    public static final String formatSeconds(long seconds) {
        if (seconds >= 3600L) {
            return (seconds + 3599L) / 3600L + "h";
        }
        if (seconds >= 60L) {
            return (seconds + 59L) / 60L + "m";
        }
        return (seconds < 0L ? 0L : seconds) + "s";
    }
}
