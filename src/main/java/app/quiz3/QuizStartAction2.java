/*
 * Toggles the pending panel. If the selection already equals PendingPanel.INSTANCE, it clears
 * pending, ends the local policy session and navigates to the panel named "rest". Otherwise it
 * clears pending, selects the pending panel and stores a newly launched preview coroutine in
 * pending.
 */
package app.quiz3;

import app.compose.runtime.MutableState;
import app.coroutines.CoroutineScope;
import app.coroutines.Coroutines;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.lang.Intrinsics;
import app.home.PreviewCoordinator;
import app.policy2.LocalPolicy;
import app.power.BatteryMonitor;
import java.util.Map;

public final class QuizStartAction2 implements SuspendFunction0 {
    public final MutableState selection;
    public final MutableState pending;
    public final CoroutineScope scope;
    public final MutableState status;
    public final MutableState result;
    public final MutableState errors;
    public final MutableState dialogState;
    public final MutableState busy;
    public final Map rules;
    public final BatteryMonitor monitor;

    public QuizStartAction2(MutableState selection, MutableState pending, MutableState status,
                            MutableState result, MutableState errors, MutableState dialogState,
                            MutableState busy, BatteryMonitor monitor, CoroutineScope scope,
                            Map rules) {
        this.selection = selection;
        this.pending = pending;
        this.scope = scope;
        this.status = status;
        this.result = result;
        this.errors = errors;
        this.dialogState = dialogState;
        this.busy = busy;
        this.rules = rules;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke() {
        // Intrinsics.areEqual compares with equals, so any value equal to the singleton counts as
        // pending.
        if (Intrinsics.areEqual((PanelState) selection.getValue(), PendingPanel.INSTANCE)) {
            // Both branches clear pending first, so the earlier value is dropped before the new
            // state is set.
            MainScreenKt.clearPending(pending, selection);
            // The session is ended before navigating, so the move to "rest" happens after the
            // policy is told.
            LocalPolicy.INSTANCE.endSession();
            MainScreenKt.navigateTo(scope, pending, selection, status, result, errors, dialogState,
                busy, rules, monitor, new NamedPanel("rest"));
        } else {
            MainScreenKt.clearPending(pending, selection);
            selection.setValue(PendingPanel.INSTANCE);
            // The job returned by launch is stored in pending; null and 3 are passed to launch as
            // given.
            pending.setValue(Coroutines.launch(scope, null, new PreviewCoordinator(selection, null, 5), 3));
        }
        return Unit.INSTANCE;
    }
}
