/*
 * Provides small layout functions for a clock panel and the handlers that drive code entry and
 * session start. sessionDetails builds two infoRow calls and maps its own change bits onto
 * infoRow's parameter slots. drawStatusText shows the text returned by statusLabel. The handlers
 * share state through O.a0_2 holders passed in by the caller. onDigitEntered builds a
 * six-character code and submits it once, deleteLastDigit rewrites a code holder, startCommand
 * checks PolicyManager and LocalPolicy before asking for a direct session, and logSubmission
 * resets holders and records each route decision.
 */
package app.quiz3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.launcher.AppEntry;
import app.home.ItemLoader;
import app.policy.ActivationMode;
import app.policy.ActiveState;
import app.policy.DataSource;
import app.policy.GrantAccepted;
import app.policy.GuardReason;
import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy.SucceededResult;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockRoutePlan;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;
import app.quiz.ActiveSource;
import app.quiz.QuizUiState;
import app.quiz2.QuizDocSync;
import app.theme.BrandColors;
import java.util.Arrays;

public abstract class ClockPanelKt {
    public static final float TopInset;
    public static final float PanelWidth;
    public static final float SectionPadding;
    public static final float BottomPadding;
    public static final float BottomInset;
    public static final float IndicatorSize;
    public static final float IconSize;
    public static final float LabelSpacing;
    public static final float TrailingGap;
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    /**
     * sessionDetails passes this as infoRow's bottomPadding argument for both the name row and the
     * duration row.
     */
    public static final float InfoRowHeight;
    /**
     * Used with a fixed 360 modifier to size the box that drawStatusText draws into.
     */
    public static final float StatusBoxHeight;
    public static final K0.P_2 StatusTextStyle;
    public static final K0.P_2 TitleTextStyle;
    public static final K0.P_2 LabelTextStyle;
    public static final float ListRowHeight;
    /**
     * Used as the last float argument of the duration row in place of the caller's width.
     */
    public static final float DurationRowWidth;
    public static final float ContentPadding;
    public static final float ColumnWidth;
    public static final float DividerHeight;
    public static final float ButtonHeight;
    public static final float ButtonWidth;
    public static final float RowSpacing;
    /**
     * Passed to the u.c_2.d call that sits between the label box and the value text in every
     * infoRow.
     */
    public static final float LabelValueGap;

    // Resets the selection state and logs which unlock routes were offered.
    public static final void logSubmission(boolean state, W3.c_2 onNext, PolicyUiState onValueChanged,
            UnlockRoutePlan onValueChangeFinished, O.a0_2 errorCode, O.a0_2 userCode, O.a0_2 showKeyboard,
            O.a0_2 codeError, AppEntry onSuccess, String logReason) {
        // These three holder writes always run first, whatever state is; only the reload and sync
        // below depend on state.
        errorCode.setValue(onSuccess);
        userCode.setValue(null);
        showKeyboard.setValue(null);
        // The PolicyManager reload and the QuizDocSync request both run only when state is true.
        if (state) {
            PolicyManager.reload();
        }
        if (state) {
            QuizDocSync.requestSync(false);
        }
        // The same Boolean.TRUE is passed to the onNext callback and stored in codeError.
        Boolean started = Boolean.TRUE;
        onNext.a(started);
        codeError.setValue(started);
        String packageName;
        // A null entry or a null package name is recorded as the literal "inputs".
        if (onSuccess == null || (packageName = onSuccess.packageName) == null) {
            packageName = "inputs";
        }
        H3.g_2 packageField = new H3.g_2("package", packageName);
        ActiveState sessionState = onValueChanged.sessionState;
        H3.g_2 sessionField = new H3.g_2("session", sessionState);
        String fruitText = "-";
        String quizText;
        // Each route is rendered from its UnlockRouteDecision as visible/available/reason. For
        // example, visible true, available false and reason R give "true/false/R". With no plan,
        // every route becomes "-".
        if (onValueChangeFinished != null) {
            UnlockRouteDecision quiz = onValueChangeFinished.quiz;
            quizText = quiz.visible + "/" + quiz.available + "/" + quiz.reason;
            if (quizText == null) {
                quizText = "-";
            }
        } else {
            quizText = "-";
        }
        H3.g_2 quizField = new H3.g_2("quiz", quizText);
        String studyText;
        if (onValueChangeFinished != null) {
            UnlockRouteDecision studyReward = onValueChangeFinished.studyReward;
            studyText = studyReward.visible + "/" + studyReward.available + "/" + studyReward.reason;
            if (studyText == null) {
                studyText = "-";
            }
        } else {
            studyText = "-";
        }
        H3.g_2 studyField = new H3.g_2("study", studyText);
        String directText;
        if (onValueChangeFinished != null) {
            UnlockRouteDecision direct = onValueChangeFinished.direct;
            directText = direct.visible + "/" + direct.available + "/" + direct.reason;
            if (directText == null) {
                directText = "-";
            }
        } else {
            directText = "-";
        }
        H3.g_2 directField = new H3.g_2("direct", directText);
        // fruitText starts as "-" and is overwritten only when a plan exists, which gives the same
        // outcome as the branches used for the other three routes.
        if (onValueChangeFinished != null) {
            UnlockRouteDecision fruit = onValueChangeFinished.fruit;
            String fruitDescription = fruit.visible + "/" + fruit.available + "/" + fruit.reason;
            if (fruitDescription != null) {
                fruitText = fruitDescription;
            }
        }
        // The pairs are kept in the fixed order package, session, quiz, study, direct, fruit, and
        // the copy keeps exactly those six.
        H3.g_2[] fields = {packageField, sessionField, quizField, studyField, directField,
                new H3.g_2("fruit", fruitText)};
        int logConfig = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 6));
    }

    // Column with the current app name row and the duration row.
    public static final void sessionDetails(PolicyUiState policyState, float labelWidth, K0.P_2 titleStyle,
            K0.P_2 valueStyle, float width, O.s_2 $composer, int $changed) {
        $composer.d0(-750834589);
        int $dirty;
        // Each parameter owns a 3-bit slot in $dirty: policyState uses bits 1-3, labelWidth 4-6,
        // titleStyle 7-9, valueStyle 10-12 and width 13-15. A slot is filled here only when the
        // caller left it zero, with the higher value when the $composer check on that argument
        // returns true.
        if (($changed & 6) == 0) {
            $dirty = ($composer.i(policyState) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.d(labelWidth) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(titleStyle) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(valueStyle) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.d(width) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each slot. The comparison is false only at 0x2492,
        // for example when all five checks returned false, giving 2|16|128|1024|8192. In that case
        // $composer.W() runs instead of the body.
        if ($composer.T($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.c0(2473260);
            String displayName = policyState.displayName;
            // When f4.h_2.C0 returns true for displayName, the name row shows a string resource
            // instead.
            if (f4.h_2.C0(displayName)) {
                displayName = i3.r.m0(2131494070, $composer);
            }
            $composer.q(false);
            a0.m_2 modifierCompanion = a0.m_2.a;
            a0.p_2 columnModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, width);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, $composer, 0);
            long columnKeyHash = $composer.T;
            // The long key is folded to an int by XORing its high and low halves; for example,
            // 0x0000000100000002 gives 3. The row further down folds its key the same way.
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            O.n0_2 columnLocals = $composer.m();
            a0.p_2 columnMaterialized = a0.a_2.c($composer, columnModifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F($composer, setMeasurePolicy, columnPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F($composer, setLocals, columnLocals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, $composer, columnKey, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F($composer, setModifier, columnMaterialized);
            String nameLabel = i3.r.m0(2131493281, $composer);
            // titleStyle and valueStyle already sit in infoRow's slots 2 and 3, so they pass
            // unchanged. Shifting left by 9 moves labelWidth (bits 4-6) into infoRow's slot 4
            // (0xe000) and width (bits 13-15) into slot 7 (0x1c00000). Reordering either
            // function's parameters means changing these shifts and masks.
            int titleStyleBits = $dirty & 0x380;
            int valueStyleBits = $dirty & 0x1c00;
            int shiftedDirty = $dirty << 9;
            int labelWidthBits = shiftedDirty & 0xe000;
            float rowHeight = ClockPanelKt.InfoRowHeight;
            // labelWidth lands in infoRow's minHeight parameter and width in its last float.
            // 0x30000 gives the constant rowHeight slot a fixed pattern. The default flag 64
            // leaves content out.
            infoRow(nameLabel, displayName, titleStyle, valueStyle, labelWidth, rowHeight, null, width, $composer,
                    0x30000 | titleStyleBits | valueStyleBits | labelWidthBits | shiftedDirty & 0x1c00000, 64);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, width);
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, a0.c_2.r, $composer, 0);
            long rowKeyHash = $composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            O.n0_2 rowLocals = $composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c($composer, rowModifier);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, rowPolicy);
            O.b_2.F($composer, setLocals, rowLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, $composer, rowKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, rowMaterialized);
            // The duration row takes DurationRowWidth instead of width. 0xc00000 therefore gives
            // that constant slot the same fixed pattern that 0x30000 gives rowHeight, and the
            // caller's width bits are not forwarded.
            infoRow(i3.r.m0(2131493279, $composer), formatDuration(policyState.durationMinutes, $composer), titleStyle,
                    valueStyle, labelWidth, rowHeight, null, DurationRowWidth, $composer,
                    titleStyleBits | 0xc30000 | valueStyleBits | labelWidthBits, 64);
            $composer.q(true);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            // The stored SessionDetailsRestart receives the caller's original $changed, not the
            // computed $dirty.
            scope.d = new SessionDetailsRestart(policyState, labelWidth, titleStyle, valueStyle, width, $changed);
        }
    }

    // Tries to start a direct session under the local policy and reports the outcome.
    public static final RecordMarker startCommand(PolicyUiState currentState, O.a0_2 isVisible, O.a0_2 selectedId,
            AppEntry app, W3.c_2 setSelectedApp) {
        String noPackage = null;
        // Both holders are cleared before any policy check, so they end up null even when the
        // command is rejected.
        selectedId.setValue(null);
        isVisible.setValue(null);
        PolicyManager manager = PolicyManager.INSTANCE;
        RecordMarker result;
        // A data source other than LOCAL must report ready. Otherwise the command is rejected with
        // INVALID_COMMAND without consulting LocalPolicy, and the mode/result log and the refresh
        // further down are skipped.
        if (PolicyManager.dataSource != DataSource.LOCAL && !PolicyManager.isReady()) {
            GuardReason reason = GuardReason.INVALID_COMMAND;
            H3.g_2 reasonField = new H3.g_2("reason", reason);
            DataSource mode = PolicyManager.dataSource;
            H3.g_2 modeField = new H3.g_2("mode", mode);
            // source is read from the current value of the LocalPolicy state holder, cast to
            // PolicyUiState.
            RouteMode source = ((PolicyUiState) LocalPolicy.stateHolder.state.getValue()).source;
            H3.g_2[] fields = {reasonField, modeField, new H3.g_2("source", source)};
            int logConfig = z3.a_2.a;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
            result = new RejectedByPolicy(reason);
        } else {
            LocalPolicy policy = LocalPolicy.INSTANCE;
            // The labelled block lets the rules branch leave with its result already chosen. Every
            // path through the block assigns result exactly once.
            decided: {
                // All LocalPolicy reads and the session request run while holding the
                // LocalPolicy.INSTANCE monitor, so other code synchronizing on that instance
                // cannot interleave with them.
                synchronized (policy) {
                    // The first failing check decides the reason. A disabled guard gives
                    // GUARD_DISABLED. A session mode other than LOCAL or HOSTED, or a non-MANUAL
                    // activation, gives INVALID_COMMAND. An active study mode gives BUSY.
                    if (LocalPolicy.guardActive && LocalPolicy.enabled) {
                        RouteMode sessionMode = LocalPolicy.localSessionMode;
                        if (sessionMode != RouteMode.LOCAL && sessionMode != RouteMode.HOSTED
                                || LocalPolicy.localActivation != ActivationMode.MANUAL) {
                            result = LocalPolicy.logBlock(GuardReason.INVALID_COMMAND);
                        } else if (LocalPolicy.studyModeActive) {
                            result = LocalPolicy.logBlock(GuardReason.BUSY);
                        } else {
                            LocalRules rules = LocalPolicy.rules;
                            if (rules != null) {
                                // Only the normalized rules are used. Rules lacking complete day
                                // groups are treated like missing rules and fall through to
                                // INVALID_COMMAND.
                                LocalRules normalized = rules.normalized();
                                if (!normalized.hasCompleteDayGroups()) {
                                    normalized = null;
                                }
                                if (normalized != null) {
                                    if (!normalized.directStartEnabled) {
                                        result = LocalPolicy.logBlock(GuardReason.INVALID_COMMAND);
                                        break decided;
                                    }
                                    // The session length is the smaller of the limit and the
                                    // effective cap, raised to at least one minute and converted
                                    // to seconds as a long. A limit of 30 with a cap of 20 gives
                                    // 1200 seconds; a limit of 0 gives 60.
                                    int minutes = Math.min(normalized.sessionLimitMinutes,
                                            normalized.effectiveSessionCap());
                                    long seconds = (minutes < 1 ? 1 : minutes) * 60L;
                                    Long boxedSeconds = seconds;
                                    H3.g_2 secondsField = new H3.g_2("seconds", boxedSeconds);
                                    Boolean hasSession = LocalPolicy.session != null;
                                    H3.g_2 sessionField = new H3.g_2("session", hasSession);
                                    RouteMode source = LocalPolicy.localSessionMode;
                                    H3.g_2[] fields = {secondsField, sessionField, new H3.g_2("source", source)};
                                    int logConfig = z3.a_2.a;
                                    X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
                                    result = LocalPolicy.requestSessionDefault(policy, seconds, Route.DIRECT, false,
                                            96);
                                    break decided;
                                }
                            }
                            result = LocalPolicy.logBlock(GuardReason.INVALID_COMMAND);
                        }
                    } else {
                        result = LocalPolicy.logBlock(GuardReason.GUARD_DISABLED);
                    }
                }
            }
            DataSource mode = PolicyManager.dataSource;
            H3.g_2[] resultFields = {new H3.g_2("mode", mode), new H3.g_2("result", result)};
            int logConfig = z3.a_2.a;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(resultFields, 2));
            // The refresh runs after every result except a rejection, including results that are
            // neither a success nor a grant.
            if (!(result instanceof RejectedByPolicy)) {
                PolicyManager.refresh();
            }
        }
        // Only SucceededResult records the app's package in ActiveSource, as null when app is
        // null, and logs it with the current session state.
        if (result.equals(SucceededResult.INSTANCE)) {
            ActiveSource.INSTANCE.setPackage(app != null ? app.packageName : noPackage);
            String packageName;
            if (app == null || (packageName = app.packageName) == null) {
                packageName = "inputs";
            }
            H3.g_2 packageField = new H3.g_2("package", packageName);
            ActiveState sessionState = currentState.sessionState;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(
                    new H3.g_2[]{packageField, new H3.g_2("session", sessionState)}, 2));
            return result;
        }
        // A rejection clears ActiveSource only when no app was given. It then passes
        // getTitleResId's value for the rejection reason to setSelectedApp.
        if (result instanceof RejectedByPolicy) {
            if (app == null) {
                ActiveSource.INSTANCE.clear();
            }
            setSelectedApp.a(getTitleResId(((RejectedByPolicy) result).reason));
            return result;
        }
        // Any result other than a success, a rejection or GrantAccepted ends in a thrown F0.e_2,
        // so a returned result is always one of those three.
        if (!result.equals(GrantAccepted.INSTANCE)) {
            throw new F0.e_2(0);
        }
        // A GrantAccepted result returns without recording any package; it only clears
        // ActiveSource when app is null.
        if (app == null) {
            ActiveSource.INSTANCE.clear();
        }
        return result;
    }

    // Row with a fixed-width label box, optional leading content and a value filling the rest.
    public static final void infoRow(String title, String value, K0.P_2 titleStyle, K0.P_2 valueStyle, float minHeight,
            float bottomPadding, W3.e_2 content, float bottomPadding2, O.s_2 $composer, int $changed, int $default) {
        $composer.d0(1626608880);
        int $dirty;
        // The slots follow the parameter order: title 0, value 1, titleStyle 2, valueStyle 3,
        // minHeight 4, bottomPadding 5, content 6, bottomPadding2 7. Each slot is filled only when
        // the caller left it zero.
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(value) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(titleStyle) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(valueStyle) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.d(minHeight) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.d(bottomPadding) ? 131072 : 65536;
        }
        // Bit 6 of $default marks content as omitted. Slot 6 is then forced to 0x180000, and
        // content2 becomes null once the body runs, so passing 64 always means no leading content.
        int contentDefaultBit = $default & 0x40;
        W3.e_2 content2;
        if (contentDefaultBit != 0) {
            $dirty |= 0x180000;
            content2 = content;
        } else if ((0x180000 & $changed) == 0) {
            content2 = content;
            $dirty |= $composer.i(content) ? 1048576 : 524288;
        } else {
            content2 = content;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.d(bottomPadding2) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots. The body is skipped only when
        // the masked value equals 0x492492.
        if ($composer.T($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            if (contentDefaultBit != 0) {
                content2 = null;
            }
            a0.m_2 modifierCompanion = a0.m_2.a;
            // bottomPadding2 goes into the outer row's modifier through d_2.l and bottomPadding
            // through d_2.d. minHeight goes into the label box's modifier below, so a caller's
            // label width arrives through minHeight.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.l(modifierCompanion, bottomPadding2), bottomPadding);
            a0.g_2 centerVertically = a0.c_2.s;
            u.G_2 arrangementStart = u.h_2.a;
            u.Z_2 rowPolicy = u.Y_2.a(arrangementStart, centerVertically, $composer, 48);
            long rowKeyHash = $composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            O.n0_2 rowLocals = $composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c($composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F($composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F($composer, setLocals, rowLocals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, $composer, rowKey, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F($composer, setModifier, rowMaterialized);
            a0.p_2 labelModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, minHeight);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.l, false);
            long boxKeyHash = $composer.T;
            int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            O.n0_2 boxLocals = $composer.m();
            a0.p_2 boxMaterialized = a0.a_2.c($composer, labelModifier);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, boxPolicy);
            O.b_2.F($composer, setLocals, boxLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, $composer, boxKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, boxMaterialized);
            u.Z_2 innerRowPolicy = u.Y_2.a(arrangementStart, centerVertically, $composer, 48);
            long innerKeyHash = $composer.T;
            int innerKey = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            O.n0_2 innerLocals = $composer.m();
            a0.p_2 innerMaterialized = a0.a_2.c($composer, modifierCompanion);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, innerRowPolicy);
            O.b_2.F($composer, setLocals, innerLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), innerKey)) {
                e1.b_2.G(innerKey, $composer, innerKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, innerMaterialized);
            // Present content is invoked with its slot bits moved to slot 0 (shift 18) and is
            // followed by a u.c_2.d call with a 10 modifier. Without content, only a different
            // group key is used.
            if (content2 != null) {
                $composer.c0(-1144905731);
                content2.f($composer, $dirty >> 18 & 0xe);
                u.c_2.d($composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 10));
            } else {
                $composer.c0(-1352947072);
            }
            $composer.q(false);
            // The title text receives title's slot bits (mask 0xe) and a copy of titleStyle. The
            // value text further down receives value's bits moved from slot 1 to slot 0 (shift 3).
            C.k0_2.b(title, null, K0.P_2.a(titleStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447), null, 2, false, 1, 0,
                    $composer, $dirty & 0xe | 0x186000, 938);
            $composer.q(true);
            $composer.q(true);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, LabelValueGap));
            K0.P_2 valueTextStyle = K0.P_2.a(valueStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) gives the value text a weight of 1 with fill on, so
            // it takes the width left after the label box and gap.
            C.k0_2.b(value, new LayoutWeightElement(1.0F, true), valueTextStyle, null, 2, false, 1, 0, $composer,
                    $dirty >> 3 & 0xe | 0x186000, 936);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            // ScopeClause stores content2, which is null when content was defaulted, together with
            // the original $changed and $default.
            scope.d = new ScopeClause(title, value, titleStyle, valueStyle, minHeight, bottomPadding, content2,
                    bottomPadding2, $changed, $default);
        }
    }

    /**
     * Replaces input with f4.h_2.t0(1, input) and clears error, but only when
     * getSeventhFlag(isRunning) is false and input is not empty. An empty input leaves both
     * holders unchanged.
     */
    public static final void deleteLastDigit(O.a0_2 isRunning, O.a0_2 input, O.a0_2 error) {
        if (!getSeventhFlag(isRunning) && ((String) input.getValue()).length() > 0) {
            input.setValue(f4.h_2.t0(1, (String) input.getValue()));
            error.setValue(null);
        }
    }

    /**
     * Gets the text from statusLabel and draws it in StatusTextStyle, tinted with
     * BrandColors.onSurface, inside a box built from a 360 modifier and StatusBoxHeight. 0x93
     * covers bit 0 and the low bit of the three slots, and the body is skipped only at 0x92.
     */
    public static final void drawStatusText(QuizMode quizMode, PolicyUiState startState, QuizUiState quizState,
            O.s_2 $composer, int $changed) {
        $composer.d0(-745843941);
        int $dirty;
        if (($changed & 6) == 0) {
            // quizMode is checked through its ordinal, so the same enum constant always compares
            // equal.
            $dirty = ($composer.e(quizMode.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.i(startState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(quizState) ? 256 : 128;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x93) != 146)) {
            String statusLabel = statusLabel(quizMode, startState, quizState, $composer);
            a0.p_2 contentAlignment = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 360), StatusBoxHeight);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.j, false);
            long keyHash = $composer.T;
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = $composer.m();
            a0.p_2 materialized = a0.a_2.c($composer, contentAlignment);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, z0.j_2.f, boxPolicy);
            O.b_2.F($composer, z0.j_2.e, locals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), compoundKey)) {
                e1.b_2.G(compoundKey, $composer, compoundKey, setKeyHash);
            }
            O.b_2.F($composer, z0.j_2.d, materialized);
            long onSurface = BrandColors.onSurface;
            C.k0_2.b(statusLabel, null, K0.P_2.a(StatusTextStyle, onSurface, 0L, null, 0L, null, 3, 0L, 16744446), null,
                    2, false, 2, 0, $composer, 1597440, 938);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new C.Y0_2(quizMode, startState, quizState, $changed, 7);
        }
    }

    // Appends a digit to the code and submits it once six digits are entered.
    public static final void onDigitEntered(O.a0_2 isRunning, O.a0_2 input, O.a0_2 error, O.a0_2 onProgressChanged,
            h4.x_2 onBack, O.a0_2 onCancel, O.a0_2 onDelete, O.a0_2 enabled, O.a0_2 value, char onResult) {
        // A digit is accepted only while isRunning holds true, getSeventhFlag(input) is false and
        // the code in error is shorter than six characters, so a seventh digit is ignored.
        if ((Boolean) isRunning.getValue() && !getSeventhFlag(input) && ((String) error.getValue()).length() < 6) {
            // The code string lives in the error holder; for example, "12345" plus '6' becomes
            // "123456", which triggers the submission below.
            error.setValue((String) error.getValue() + onResult);
            onProgressChanged.setValue(null);
            // Submission happens only on the call that brings the length to exactly six, and only
            // while input holds false. input is set to true before the ItemLoader is built, so
            // later calls cannot submit again.
            if (((String) error.getValue()).length() == 6 && ((String) error.getValue()).length() == 6
                    && !(Boolean) input.getValue()) {
                // The code, currentStep and pendingPackage are read before any holder writes, so
                // ItemLoader receives the values current at submission.
                String code = (String) error.getValue();
                ReminderMode currentStep = (ReminderMode) onCancel.getValue();
                Integer pendingPackage = (Integer) onDelete.getValue();
                input.setValue(Boolean.TRUE);
                onProgressChanged.setValue(null);
                // ItemLoader receives the holders themselves rather than their values, and is
                // passed to h4.z_2.t together with onBack.
                h4.z_2.t(onBack, null,
                        new ItemLoader(currentStep, pendingPackage, code, input, onProgressChanged, error, isRunning,
                                onDelete, enabled, onBack, value, null), 3);
            }
        }
    }
}
