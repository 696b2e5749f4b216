/*
 * Runs when the unlock gateway is opened: it first clears a group of shared state holders and the
 * ActiveSource singleton, then takes exactly one unlock path. When $autoPackage is set it sends
 * package fields straight away. Otherwise it reads the visible routes of $usePackage and
 * dispatches on the chosen route's enum ordinal, falling back to logSubmission with the key
 * "unlock.choice.inputs" whenever no usable route exists. With no route plan at all, $confirmHand
 * alone decides between marking the page title state and storing a fixed value in $pinPending.
 * Every path returns H3.n_2.a and does its work through side effects on the shared holders.
 */
package app.quiz3;

import java.util.ArrayList;
import java.util.Arrays;
import app.policy.ActiveState;
import app.policy.PolicyUiState;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockRoutePlan;
import app.quiz.ActiveSource;

public final class UnlockGatewayAction extends X3.h_2 implements W3.a_2 {
    public final boolean $autoPackage;
    public final String $choiceKey;
    public final boolean $confirmHand;
    public final O.a0_2 $currentChoice$delegate;
    public final O.a0_2 $currentPackage$delegate;
    public final O.a0_2 $currentPageTitle$delegate;
    public final O.a0_2 $currentPageTitleSub$delegate;
    public final O.a0_2 $currentPluginInstanceId$delegate;
    public final O.a0_2 $currentPluginLabel$delegate;
    public final O.a0_2 $currentStudyTeacherName$delegate;
    public final O.a0_2 $errorMessage$delegate;
    public final O.a0_2 $isSubmitting$delegate;
    public final O.a0_2 $onboardingOptions$delegate;
    public final W3.c_2 $onUnlock;
    public final O.a0_2 $pinPending$delegate;
    public final PolicyUiState $state;
    public final O.a0_2 $usageStartMs$delegate;
    public final UnlockRoutePlan $usePackage;
    public final boolean $viewMode;
    public final O.a0_2 $isOnboarding$delegate;
    public final O.a0_2 $pinMode$delegate;
    public final O.a0_2 $onboardingMasks$delegate;

    /**
     * Parameter names do not match the fields they fill (autoSubmit goes to $autoPackage,
     * statusState to $pinPending, resetFlag to $viewMode), so callers must follow the positional
     * order of the assignments below rather than the parameter names.
     */
    public UnlockGatewayAction(PolicyUiState plan, UnlockRoutePlan inputSource, O.a0_2 statusState, O.a0_2 inputState, O.a0_2 errorState, O.a0_2 busyState, O.a0_2 pinState, O.a0_2 loadingState, O.a0_2 fieldStateD, O.a0_2 fieldStateE, O.a0_2 fieldStateF, O.a0_2 sessionStateG, O.a0_2 sessionStateH, O.a0_2 optionStateI, O.a0_2 optionStateJ, O.a0_2 optionStateK, O.a0_2 optionStateL, W3.c_2 onComplete, String choiceKey, boolean autoSubmit, boolean sessionActive, boolean resetFlag) {
        super(0, X3.i_2.class, "openGatewayInputs", "PolicyLockScreen$openGatewayInputs(ZLcom/planyourtv/policy/UnlockRoutePlan;ZLjava/lang/String;Lcom/planyourtv/policy/PolicyUiState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.$autoPackage = autoSubmit;
        this.$usePackage = inputSource;
        this.$confirmHand = sessionActive;
        this.$choiceKey = choiceKey;
        this.$state = plan;
        this.$pinPending$delegate = statusState;
        this.$onboardingOptions$delegate = inputState;
        this.$errorMessage$delegate = errorState;
        this.$isSubmitting$delegate = busyState;
        this.$usageStartMs$delegate = pinState;
        this.$currentPluginInstanceId$delegate = loadingState;
        this.$viewMode = resetFlag;
        this.$onUnlock = onComplete;
        this.$currentPackage$delegate = fieldStateD;
        this.$currentPluginLabel$delegate = fieldStateE;
        this.$currentStudyTeacherName$delegate = fieldStateF;
        this.$currentChoice$delegate = sessionStateG;
        this.$currentPageTitle$delegate = sessionStateH;
        this.$currentPageTitleSub$delegate = optionStateI;
        this.$isOnboarding$delegate = optionStateJ;
        this.$pinMode$delegate = optionStateK;
        this.$onboardingMasks$delegate = optionStateL;
    }

    @Override
    public final Object b() {
        // All six holders are reset to null before any branch runs, so each path starts from empty
        // state; the first one ($pinPending) is kept in a local because the ordinal-2 and no-plan
        // branches use it again.
        O.a0_2 mutableState = this.$pinPending$delegate;
        mutableState.setValue(null);
        O.a0_2 mutableState2 = this.$onboardingOptions$delegate;
        mutableState2.setValue(null);
        ActiveSource activeSource = ActiveSource.INSTANCE;
        // ActiveSource is cleared up front; branches that go on with a route call useDefault
        // afterwards, while the logSubmission paths leave it cleared.
        activeSource.clear();
        O.a0_2 mutableState3 = this.$errorMessage$delegate;
        mutableState3.setValue(null);
        O.a0_2 mutableState4 = this.$isSubmitting$delegate;
        mutableState4.setValue(null);
        O.a0_2 mutableState5 = this.$usageStartMs$delegate;
        mutableState5.setValue(null);
        O.a0_2 mutableState6 = this.$currentPluginInstanceId$delegate;
        mutableState6.setValue(null);
        boolean z = this.$autoPackage;
        PolicyUiState policyUiState = this.$state;
        boolean z2 = this.$viewMode;
        W3.c_2 function1 = this.$onUnlock;
        O.a0_2 mutableState7 = this.$currentPackage$delegate;
        O.a0_2 mutableState8 = this.$currentPluginLabel$delegate;
        O.a0_2 mutableState9 = this.$currentStudyTeacherName$delegate;
        // The auto-package path skips route evaluation entirely and never reads $usePackage,
        // $confirmHand or $choiceKey.
        if (z) {
            ClockPanelKt.sendPackageFields(z2, function1, policyUiState, mutableState2, mutableState7, mutableState8, mutableState9, null);
        } else {
            UnlockRoutePlan unlockRoutePlan = this.$usePackage;
            boolean z4 = this.$confirmHand;
            O.a0_2 mutableState10 = this.$currentChoice$delegate;
            O.a0_2 mutableState11 = this.$currentPageTitle$delegate;
            if (unlockRoutePlan != null) {
                Iterable routes = unlockRoutePlan.allRoutes();
                ArrayList collection = new ArrayList();
                // Only decisions whose visible flag is true are kept, so hidden routes never take
                // part in the choice.
                for (Object obj : routes) {
                    if (((UnlockRouteDecision) obj).visible) {
                        collection.add(obj);
                    }
                }
                // No visible route sends control to logSubmission, the same fallback used for
                // unavailable or unhandled routes.
                if (collection.isEmpty()) {
                    ClockPanelKt.logSubmission(z2, function1, policyUiState, unlockRoutePlan, mutableState7, mutableState8, mutableState2, mutableState9, null, "unlock.choice.inputs");
                } else {
                    // The candidate comes from I3.p_2.X0 over the visible list; a null result or a
                    // decision whose available flag is false falls through to the logSubmission at
                    // the bottom.
                    UnlockRouteDecision handleActionTap = (UnlockRouteDecision) I3.p_2.X0(collection);
                    if (handleActionTap != null && handleActionTap.available) {
                        // Dispatch is by the route enum's declaration position, so reordering that
                        // enum changes behaviour here: 0 needs $confirmHand with no $choiceKey, 1
                        // always logs, 2 starts a command, 3 applies the choice state. For
                        // example, an available visible decision whose route has ordinal 2 calls
                        // useDefault and then startCommand.
                        int ordinal = handleActionTap.route.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // Any ordinal above 3 throws, so adding a route constant
                                        // without a branch here makes this callback fail.
                                        throw new F0.e_2(0);
                                    }
                                    ActiveSource.INSTANCE.useDefault();
                                    ClockPanelKt.applyChoiceState(z, z2, function1, policyUiState, mutableState2, mutableState7, mutableState8, mutableState9, this.$currentPageTitleSub$delegate, this.$isOnboarding$delegate, this.$pinMode$delegate, this.$onboardingMasks$delegate, null, false);
                                } else {
                                    ActiveSource.INSTANCE.useDefault();
                                    // $pinPending is passed both directly and captured inside a
                                    // StateLambda built with tag 23.
                                    ClockPanelKt.startCommand(policyUiState, mutableState, mutableState2, null, new C.u_2(23, mutableState));
                                }
                            } else {
                                ClockPanelKt.logSubmission(z2, function1, policyUiState, unlockRoutePlan, mutableState7, mutableState8, mutableState2, mutableState9, null, "unlock.choice.inputs");
                            }
                        } else if (z4 && this.$choiceKey == null) {
                            ActiveSource.INSTANCE.useDefault();
                            ActiveState sessionState = policyUiState.sessionState;
                            // A one-element array pairs the key "session" with the current
                            // activeState, and a copy of it is passed with the label "fields" to
                            // X3.j_2.e.
                            H3.g_2[] pairArr = {new H3.g_2("session", sessionState)};
                            int initMarker = z3.a_2.a;
                            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(pairArr, pairArr.length));
                            // Clearing $currentChoice and setting $currentPageTitle to TRUE is the
                            // outcome of this path; the same pair of writes also ends the no-plan
                            // branch when $confirmHand is set.
                            mutableState10.setValue(null);
                            mutableState11.setValue(Boolean.TRUE);
                        } else {
                            ClockPanelKt.logSubmission(z2, function1, policyUiState, unlockRoutePlan, mutableState7, mutableState8, mutableState2, mutableState9, null, "unlock.choice.inputs");
                        }
                    } else {
                        ClockPanelKt.logSubmission(z2, function1, policyUiState, unlockRoutePlan, mutableState7, mutableState8, mutableState2, mutableState9, null, "unlock.choice.inputs");
                    }
                }
            } else if (!z4) {
                activeSource.clear();
                mutableState.setValue(2131493335);
            } else {
                activeSource.useDefault();
                ActiveState sessionState2 = policyUiState.sessionState;
                H3.g_2[] pairArr2 = {new H3.g_2("session", sessionState2)};
                int initMarker2 = z3.a_2.a;
                X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(pairArr2, pairArr2.length));
                mutableState10.setValue(null);
                mutableState11.setValue(Boolean.TRUE);
            }
        }
        return H3.n_2.a;
    }
}
