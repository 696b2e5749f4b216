/*
 * Handles the choice of one search hit in a lock-dock style search. It hides the search first,
 * then routes the hit's app by category ordinal. Category 0 goes through the unlock path, which
 * needs the PIN, challenge, timer, reason and request-sent states. Category 1 goes through a
 * confirm path, and category 2 opens directly. The many MutableStates are owned by the caller and
 * only passed through, so this class keeps no state of its own between calls.
 */
package app.quiz3;

import app.drag.child.LockDockSearchHit;
import app.policy.PolicyUiState;
import app.policy.UnlockRoutePlan;
import H3.Unit;
import X3.Intrinsics;

public final class HitHandler implements W3.c_2 {
    public final O.a0_2 searchVisible;
    public final PolicyUiState policyUiState;
    /**
     * Passed to the unlock and confirm paths only; the direct path does not receive it.
     */
    public final boolean allowLaunch;
    public final O.a0_2 pinText;
    public final O.a0_2 pinError;
    public final O.a0_2 pinVisible;
    public final O.a0_2 attemptCount;
    public final O.a0_2 lockedUntil;
    public final O.a0_2 challengeText;
    public final O.a0_2 challengeAnswer;
    public final O.a0_2 challengeVisible;
    public final O.a0_2 timerVisible;
    public final O.a0_2 timerMinutes;
    public final O.a0_2 reasonText;
    public final O.a0_2 reasonVisible;
    public final W3.c_2 onLaunch;
    public final W3.e_2 onOpen;
    /**
     * Read only for category 1.
     */
    public final boolean showConfirm;
    public final UnlockRoutePlan unlockRoutePlan;
    public final boolean requirePin;
    public final String label;
    public final O.a0_2 selectedApp;
    public final O.a0_2 unlockVisible;
    public final boolean parentMode;
    public final W3.c_2 onUnlocked;
    public final O.a0_2 requestSent;

    /**
     * Parameters arrive in a different order from the field declarations, so a change here must
     * keep each argument paired with its intended field.
     */
    public HitHandler(O.a0_2 mutableState, PolicyUiState policyUiState, boolean z, UnlockRoutePlan unlockRoutePlan, boolean z2, String str, O.a0_2 mutableState2, O.a0_2 mutableState3, boolean z3, W3.c_2 function1, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, O.a0_2 mutableState9, O.a0_2 mutableState10, O.a0_2 mutableState11, O.a0_2 mutableState12, O.a0_2 mutableState13, O.a0_2 mutableState14, O.a0_2 mutableState15, O.a0_2 mutableState16, boolean z4, W3.c_2 function12, W3.e_2 function2) {
        this.searchVisible = mutableState;
        this.policyUiState = policyUiState;
        this.allowLaunch = z;
        this.unlockRoutePlan = unlockRoutePlan;
        this.requirePin = z2;
        this.label = str;
        this.selectedApp = mutableState2;
        this.unlockVisible = mutableState3;
        this.parentMode = z3;
        this.onUnlocked = function1;
        this.pinText = mutableState4;
        this.pinError = mutableState5;
        this.pinVisible = mutableState6;
        this.attemptCount = mutableState7;
        this.lockedUntil = mutableState8;
        this.challengeText = mutableState9;
        this.challengeAnswer = mutableState10;
        this.challengeVisible = mutableState11;
        this.timerVisible = mutableState12;
        this.timerMinutes = mutableState13;
        this.reasonText = mutableState14;
        this.reasonVisible = mutableState15;
        this.requestSent = mutableState16;
        this.showConfirm = z4;
        this.onLaunch = function12;
        this.onOpen = function2;
    }

    @Override
    public final Object a(Object obj) {
        LockDockSearchHit selectedHit = (LockDockSearchHit) obj;
        Intrinsics.e("hit", selectedHit);
        // Runs before the category check, so the search is hidden even when an unknown category
        // makes this method throw.
        this.searchVisible.setValue(Boolean.FALSE);
        int ordinal = selectedHit.category.ordinal();
        PolicyUiState policyUiState = this.policyUiState;
        boolean z = this.allowLaunch;
        O.a0_2 state = this.selectedApp;
        if (ordinal != 0) {
            W3.e_2 function2 = this.onOpen;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Direct opening receives only the policy state, the open callback, the
                    // selection state and the app.
                    ClockPanelKt.trackPackageOpen(policyUiState, function2, state, selectedHit.app, null);
                } else {
                    // Any category ordinal other than 0, 1 or 2 throws here.
                    throw new F0.e_2(0);
                }
            } else {
                // This is the only path that uses `showConfirm` and `onLaunch`.
                ClockPanelKt.onPackageRequested(policyUiState, this.showConfirm, z, this.onLaunch, function2, state, selectedHit.app, null);
            }
        } else {
            // The longest path; it passes along every PIN, lockout, challenge, timer and reason
            // state so the unlock flow can read and update them.
            ClockPanelKt.openGatewayApp(policyUiState, z, this.unlockRoutePlan, this.requirePin, this.label, state, this.unlockVisible, this.parentMode, this.onUnlocked, this.pinText, this.pinError, this.pinVisible, this.attemptCount, this.lockedUntil, this.challengeText, this.challengeAnswer, this.challengeVisible, this.timerVisible, this.timerMinutes, this.reasonText, this.reasonVisible, this.requestSent, selectedHit.app);
        }
        return Unit.a;
    }
}
