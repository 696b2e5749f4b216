/*
 * Cleanup run when a disposable effect leaves: it lowers the owner's flag, clears the shared
 * player state if it still holds this handle, then releases the handle. All three modes do the
 * same steps.
 */
package app.quiz3;

import app.player.PlayerState;
import app.runtime.DisposableEffectResult;

public final class DisposeEffect implements DisposableEffectResult {
    public final int mode;
    public final X3.p_2 owner;
    public final H1.H_2 handle;
    public final O.a0_2 state;

    public DisposeEffect(X3.p_2 registrationFlag, H1.H_2 zIndexedPlayer, O.a0_2 mutableState, int i) {
        this.mode = i;
        this.owner = registrationFlag;
        this.handle = zIndexedPlayer;
        this.state = mutableState;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.owner.i = false;
                // Identity comparison: a different player stored in the state after this one is
                // left alone. The state is cleared before release, so it never holds the handle
                // once the handle is released.
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
            case 1:
                this.owner.i = false;
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
            default:
                this.owner.i = false;
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
        }
    }
}
