/*
 * Takes one of three paths when invoked. With isReset set it starts a session through
 * ClockPanelKt.sendPackageFields, passing the captured flag, callback, cache, states and source. Otherwise
 * a non-null message is written into the error state. With no message it clears the dismissed flag
 * and the loading and cleared states, stores the source as the answer, and sets the submitted
 * flag.
 */
package app.quiz3;

import app.quiz.ActiveSource;
import app.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.launcher.AppEntry;
import app.policy.PolicyUiState;

public final class StateResetter implements SuspendFunction0 {
    public final boolean isReset;
    public final AppEntry source;
    public final String message;
    public final boolean isLoading;
    public final SuspendFunction1 callback;
    public final PolicyUiState cacheStore;
    public final O.a0_2 error;
    public final O.a0_2 loading;
    public final O.a0_2 cleared;
    public final O.a0_2 dismissed;
    public final O.a0_2 answer;
    public final O.a0_2 submitted;

    public StateResetter(boolean z, AppEntry appEntry, String str, boolean z2, SuspendFunction1 suspendFunction1, PolicyUiState policyUiState, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6) {
        this.isReset = z;
        this.source = appEntry;
        this.message = str;
        this.isLoading = z2;
        this.callback = suspendFunction1;
        this.cacheStore = policyUiState;
        this.error = mutableState;
        this.loading = mutableState2;
        this.cleared = mutableState3;
        this.dismissed = mutableState4;
        this.answer = mutableState5;
        this.submitted = mutableState6;
    }

    @Override
    public final Object invoke() {
        if (this.isReset) {
            // The answer and submitted states are not passed to startSession and are not touched
            // on this path.
            ClockPanelKt.sendPackageFields(this.isLoading, this.callback, this.cacheStore, this.error, this.loading, this.cleared, this.dismissed, this.source);
        } else {
            String str = this.message;
            if (str != null) {
                // Only the error state changes on the message path; the other states keep their
                // values.
                this.error.setValue(str);
            } else {
                ClockPanelKt.setEleventhFlag(this.dismissed, false);
                this.loading.setValue(null);
                this.cleared.setValue(null);
                // With no source, ActiveSource switches to its default before null is written into
                // the answer state.
                if (this.source == null) {
                    ActiveSource.INSTANCE.useDefault();
                }
                this.answer.setValue(this.source);
                // The submitted flag is set last, after the answer state already holds the source.
                ClockPanelKt.setNinthFlag(this.submitted, true);
            }
        }
        return Unit.INSTANCE;
    }
}
