/*
 * Zero-argument callbacks over a captured view model and form field that drive the view model's
 * panel route. Kind 0 closes the panel and may sync the local policy, kind 1 opens the panel, kind
 * 2 closes it only when the field holds null, and any other kind returns whether the policy is
 * active and enforcing while the view model is active.
 */
package app.motion;

import app.garden.funcs.SuspendFunction0;
import app.lang.UnitValue;
import app.policy.GuardPhase;
import app.policy.ActiveState;
import app.policy.PolicyUiState;
import app.policy.DataSource;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;
import app.quiz3.ClockPanelKt;
import app.runtime.FormField;
import app.runtime.StateValue;
import app.sync.ControlCenterState;
import app.sync.HomeViewModel;
import app.sync.NoDialog;

public final class ActionCallback implements SuspendFunction0 {
    public final FormField capturedObj1;
    public final HomeViewModel capturedObj2;
    public final int kind;

    /**
     * The HomeViewModel argument is stored in capturedObj2 and the FormField argument in
     * capturedObj1.
     */
    public ActionCallback(HomeViewModel capturedObj1, FormField capturedObj2, int kind) {
        this.kind = kind;
        this.capturedObj2 = capturedObj1;
        this.capturedObj1 = capturedObj2;
    }

    @Override // app.garden.funcs.SuspendFunction0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeViewModel viewModel = this.capturedObj2;
                // The field is set false before the dialog changes to NoDialog.
                this.capturedObj1.setValue(Boolean.FALSE);
                NoDialog closed = NoDialog.INSTANCE;
                viewModel.unlockPrompt.setValue(closed);
                LocalPolicy policy = LocalPolicy.INSTANCE;
                // A sync happens only while the local engine is in charge (LOCAL, or CLOUD with
                // the rules hosted here), and then only with a session running and the policy
                // enabled; otherwise closing changes the route without syncing.
                if (PolicyManager.dataSource == DataSource.LOCAL || PolicyManager.dataSource == DataSource.CLOUD && PolicyManager.hostedRule) {
                    PolicyManager manager = PolicyManager.INSTANCE;
                    if (LocalPolicy.session != null && PolicyManager.isEnabled()) {
                        LocalPolicy.publishState();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                HomeViewModel viewModel = this.capturedObj2;
                this.capturedObj1.setValue(Boolean.TRUE);
                // A new ControlCenterState is built on every call; the field is set true first.
                ControlCenterState panel = new ControlCenterState(null, 7);
                viewModel.unlockPrompt.setValue(panel);
                return UnitValue.INSTANCE;
            }
            case 2: {
                HomeViewModel viewModel = this.capturedObj2;
                // The field is read as a String, and any non-null value, even an empty one, leaves
                // the route as it is.
                if ((String) this.capturedObj1.getValue() == null) {
                    NoDialog closed = NoDialog.INSTANCE;
                    viewModel.unlockPrompt.setValue(closed);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = this.capturedObj2;
                StateValue status = this.capturedObj1;
                float size = ClockPanelKt.DEFAULT_SIZE;
                // Returns a Boolean instead of UnitValue. All three conditions must hold, and
                // getLocked is called only when the policy checks pass.
                return ((PolicyUiState) status.getValue()).sessionState == ActiveState.ACTIVE && ((PolicyUiState) status.getValue()).guardState == GuardPhase.ENFORCING
                        && viewModel.getLocked();
            }
        }
    }
}
