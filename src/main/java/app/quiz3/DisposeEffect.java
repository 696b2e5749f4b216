/*
 * Cleanup run when a disposable effect leaves: it lowers the owner's flag, clears the shared
 * player state if it still holds this handle, then releases the handle. All three modes do the
 * same steps.
 */
package app.quiz3;

import app.jvm.RegistrationFlag;
import app.player.PlayerState;
import app.player.ZIndexedPlayer;
import app.runtime.DisposableEffectResult;
import app.runtime.MutableState;

public final class DisposeEffect implements DisposableEffectResult {
    public final int mode;
    public final RegistrationFlag owner;
    public final ZIndexedPlayer handle;
    public final MutableState state;

    public DisposeEffect(RegistrationFlag registrationFlag, ZIndexedPlayer zIndexedPlayer, MutableState mutableState, int i) {
        this.mode = i;
        this.owner = registrationFlag;
        this.handle = zIndexedPlayer;
        this.state = mutableState;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.owner.value = false;
                // Identity comparison: a different player stored in the state after this one is
                // left alone. The state is cleared before release, so it never holds the handle
                // once the handle is released.
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
            case 1:
                this.owner.value = false;
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
            default:
                this.owner.value = false;
                if (((PlayerState) this.state.getValue()) == this.handle) {
                    this.state.setValue(null);
                }
                this.handle.release();
                return;
        }
    }
}
