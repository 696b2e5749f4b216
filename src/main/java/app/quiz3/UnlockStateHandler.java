/*
 * Handles a tap on one of three LockDockSlot entries by resetting shared UI state holders and
 * starting the matching unlock flow. Slot 0 clears the selection, the pending value and the
 * UnlockSession. It then either dispatches a submission right away or logs one against the route
 * plan, and flags a missing route when the route id or plan is absent. Slot 1 either clears the
 * input and hands a ClearLaterTask to h4.z_2.t with the scope, or opens a duration picker. When
 * the policy state is force-locked without a usable bypass (direct start), it posts a message resource instead.
 * Slot 2 switches the mode to UNLOCK with empty text and shows the unlock view. The O.a0_2 holders
 * are the state shared with the screen.
 */
package app.quiz3;

import app.drag.child.LockDockSlot;
import app.policy.PolicyUiState;
import app.policy.UnlockRoutePlan;
import app.unlock.UnlockSession;

public final class UnlockStateHandler implements W3.c_2 {
    public final boolean submitDirectly;
    public final String routeId;
    public final UnlockRoutePlan routePlan;
    public final boolean launchReset;
    public final h4.x_2 scope;
    public final PolicyUiState state;
    public final boolean checkBypass;
    public final O.a0_2 selectionState;
    public final O.a0_2 pendingState;
    public final boolean remote;
    public final W3.c_2 onAction;
    public final O.a0_2 progressState;
    public final O.a0_2 hintState;
    public final O.a0_2 errorState;
    public final O.a0_2 resultState;
    public final O.a0_2 missingRouteState;
    public final O.a0_2 inputState;
    public final O.a0_2 messageState;
    public final O.a0_2 choiceState;
    public final O.a0_2 durationState;
    public final O.a0_2 showPickerState;
    public final O.a0_2 modeState;
    public final O.a0_2 textState;
    public final O.a0_2 targetState;
    public final O.a0_2 showUnlockState;

    public UnlockStateHandler(boolean submitDirectly, String routeId, UnlockRoutePlan routePlan, boolean launchReset, h4.x_2 scope, PolicyUiState state, boolean checkBypass, O.a0_2 selectionState, O.a0_2 pendingState,
            boolean remote, W3.c_2 onAction, O.a0_2 progressState, O.a0_2 hintState, O.a0_2 errorState, O.a0_2 resultState, O.a0_2 missingRouteState, O.a0_2 inputState, O.a0_2 messageState, O.a0_2 choiceState,
            O.a0_2 durationState, O.a0_2 showPickerState, O.a0_2 modeState, O.a0_2 textState, O.a0_2 targetState, O.a0_2 showUnlockState) {
        this.submitDirectly = submitDirectly;
        this.routeId = routeId;
        this.routePlan = routePlan;
        this.launchReset = launchReset;
        this.scope = scope;
        this.state = state;
        this.checkBypass = checkBypass;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.remote = remote;
        this.onAction = onAction;
        this.progressState = progressState;
        this.hintState = hintState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.missingRouteState = missingRouteState;
        this.inputState = inputState;
        this.messageState = messageState;
        this.choiceState = choiceState;
        this.durationState = durationState;
        this.showPickerState = showPickerState;
        this.modeState = modeState;
        this.textState = textState;
        this.targetState = targetState;
        this.showUnlockState = showUnlockState;
    }

    @Override
    public final Object a(Object slotArg) {
        LockDockSlot id = (LockDockSlot) slotArg;
        // The slot is checked by X3.j_2.e under the name "id" before its ordinal is read.
        X3.j_2.e("id", id);
        int ordinal = id.ordinal();
        PolicyUiState state = this.state;
        O.a0_2 selection = this.selectionState;
        // Slots are matched by ordinal. Ordinals 0, 1 and 2 each have a branch, and any other
        // ordinal throws F0.e_2.
        if (ordinal != 0) {
            int open = 1;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new F0.e_2(0);
                }
                // The selection is cleared in every branch except the reset path of slot 1, which
                // leaves it as it was.
                selection.setValue(null);
                ReminderMode unlockMode = ReminderMode.UNLOCK;
                this.modeState.setValue(unlockMode);
                this.textState.setValue("");
                this.targetState.setValue(null);
                Boolean showUnlock = Boolean.TRUE;
                this.showUnlockState.setValue(showUnlock);
            } else {
                boolean launchReset = this.launchReset;
                O.a0_2 input = this.inputState;
                if (launchReset) {
                    input.setValue(null);
                    // In the reset path the input is set to null at once, and the task gets that
                    // same holder. The bypass check, the message and the picker are all skipped.
                    app.settings.ClearLaterTask resetTask = new app.settings.ClearLaterTask(input, null, 3);
                    h4.z_2.t(this.scope, null, resetTask, 3);
                } else {
                    // closed while restricted, unless the bypass check is on and allows it
                    int routeOpen = state.forceLocked && (!this.checkBypass || !state.directStartEnabled) ? 0 : open;
                    selection.setValue(null);
                    // For example, restricted with checkBypass on and bypassAllowed true gives
                    // open and shows the picker. Restricted with checkBypass off gives 0 whatever
                    // bypassAllowed holds. Not restricted always gives open.
                    if (routeOpen == 0) {
                        Integer message = 2131493316;
                        this.messageState.setValue(message);
                    } else {
                        this.choiceState.setValue(null);
                        input.setValue(null);
                        // The picker always starts at 20, with the choice and the input cleared.
                        Integer duration = 20;
                        this.durationState.setValue(duration);
                        Boolean showPicker = Boolean.TRUE;
                        this.showPickerState.setValue(showPicker);
                    }
                }
            }
        } else {
            selection.setValue(null);
            this.pendingState.setValue(null);
            // The session is cleared before either submission path and before the missing-route
            // flag is set.
            UnlockSession.INSTANCE.clear();
            boolean submitDirectly = this.submitDirectly;
            boolean remote = this.remote;
            W3.c_2 onAction = this.onAction;
            O.a0_2 progress = this.progressState;
            O.a0_2 hint = this.hintState;
            O.a0_2 error = this.errorState;
            O.a0_2 result = this.resultState;
            // With submitDirectly set, the route id and plan are never read.
            if (submitDirectly) {
                ClockPanelKt.sendPackageFields(remote, onAction, state, progress, hint, error, result, null);
            } else {
                Boolean missing;
                // A null route id or a null plan both set missingRouteState to true and submit
                // nothing. logSubmission runs only when both are present, tagged
                // "unlock.choice.dock".
                if (this.routeId != null) {
                    UnlockRoutePlan routePlan = this.routePlan;
                    if (routePlan != null) {
                        ClockPanelKt.logSubmission(remote, onAction, state, routePlan, hint, error, progress, result, null, "unlock.choice.dock");
                    } else {
                        missing = Boolean.TRUE;
                        this.missingRouteState.setValue(missing);
                    }
                } else {
                    missing = Boolean.TRUE;
                    this.missingRouteState.setValue(missing);
                }
            }
        }
        return H3.n_2.a;
    }
}
