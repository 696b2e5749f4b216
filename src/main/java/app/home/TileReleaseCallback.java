/*
 * Ends a tile's press gesture. Kind 0 handles a normal release: it clears activeState, reads and
 * resets the drag flag that TileDragChangeHandler sets, logs, and tells the stored
 * one-argument function whether the tile moved. Any other kind handles a pointer stream that ended
 * without an up. It resets the same state and calls a no-argument function.
 */
package app.home;

import app.core.Unit;
import app.diagnostics.Logger2;
import app.garden.funcs.SuspendFunction0;
import app.launcher.AppEntry;
import app.runtime.MutableState;

public final class TileReleaseCallback implements SuspendFunction0 {

    public final X3.p_2 dragState;
    public final AppEntry tileInfo;
    public final X3.s_2 motionState;
    public final MutableState activeState;
    public final MutableState callbackState;
    /**
     * Chooses release (0) or cancel (any other value). It also fixes which function type
     * callbackState must hold, because invoke casts the value and a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public TileReleaseCallback(X3.p_2 dragState, AppEntry tileInfo, X3.s_2 motionState, MutableState activeState, MutableState callbackState, int kind) {

        this.kind = kind;
        this.dragState = dragState;
        this.tileInfo = tileInfo;
        this.motionState = motionState;
        this.activeState = activeState;
        this.callbackState = callbackState;
    }

    @Override // app.garden.funcs.SuspendFunction0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object availability = AvailabilityState.instance;
                this.activeState.setValue(false);
                // The flag is read before the reset so the callback still learns whether the drag
                // slop was exceeded. It is then cleared so the next press starts unregistered.
                boolean moved = dragState.i;
                dragState.i = false;
                Logger2.log("tile release pkg=" + tileInfo.packageName + " moved=" + moved + " travel=" + g0.b_2.h(motionState.i));
                W3.c_2 callback = (W3.c_2) callbackState.getValue();
                if (callback != null) {
                    callback.a(moved);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object availability = AvailabilityState.instance;
                this.activeState.setValue(false);
                this.dragState.i = false;
                Logger2.log("tile cancel pkg=" + this.tileInfo.packageName + " travel=" + g0.b_2.h(motionState.i) + " (pointer stream ended without an up)");
                W3.a_2 callback = (W3.a_2) callbackState.getValue();
                if (callback != null) {
                    callback.b();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
