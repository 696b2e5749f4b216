/*
 * Toggles the pending panel. If the selection already equals EndSessionPending.INSTANCE, it clears
 * pending, ends the local policy session and navigates to the panel named "rest". Otherwise it
 * clears pending, selects the pending panel and stores a newly launched preview coroutine in
 * pending.
 */
package app.quiz3;

import app.coroutines.Coroutines;
import app.garden.core.Unit;
import app.garden.lang.Intrinsics;
import app.policy2.LocalPolicy;
import java.util.Map;

public final class QuizStartAction2 implements W3.a_2 {
    public final O.a0_2 selection;
    public final O.a0_2 pending;
    public final h4.x_2 scope;
    public final O.a0_2 status;
    public final O.a0_2 result;
    public final O.a0_2 errors;
    public final O.a0_2 dialogState;
    public final O.a0_2 busy;
    public final Map rules;
    public final f0.s_2 monitor;

    public QuizStartAction2(O.a0_2 selection, O.a0_2 pending, O.a0_2 status,
                            O.a0_2 result, O.a0_2 errors, O.a0_2 dialogState,
                            O.a0_2 busy, f0.s_2 monitor, h4.x_2 scope,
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
    public final Object b() {
        // Intrinsics.areEqual compares with equals, so any value equal to the singleton counts as
        // pending.
        if (Intrinsics.areEqual((SessionPrompt) selection.getValue(), EndSessionPending.INSTANCE)) {
            // Both branches clear pending first, so the earlier value is dropped before the new
            // state is set.
            MainScreenKt.clearPending(pending, selection);
            // The session is ended before navigating, so the move to "rest" happens after the
            // policy is told.
            LocalPolicy.INSTANCE.endSession();
            MainScreenKt.navigateTo(scope, pending, selection, status, result, errors, dialogState,
                busy, rules, monitor, new KeyRequest("rest"));
        } else {
            MainScreenKt.clearPending(pending, selection);
            selection.setValue(EndSessionPending.INSTANCE);
            // The job returned by launch is stored in pending; null and 3 are passed to launch as
            // given.
            pending.setValue(Coroutines.launch(scope, null, new app.settings.ClearLaterTask(selection, null, 5), 3));
        }
        return Unit.INSTANCE;
    }
}
