/*
 * Handles each drag step of a tile. It always consumes the pointer change, and before the slop is
 * passed it only adds the step to motionState.travel. Once the total's distance exceeds slop, it
 * sets the dragState flag, which TileReleaseCallback reads as moved, and hands the callback the
 * whole accumulated travel. After that, each step goes to the callback as it comes, alongside a
 * CommandRunner posted to Logger2.
 */
package app.home;

import app.core.Unit;
import app.diagnostics.Logger2;
import app.garden.funcs.SuspendFunction2;
import app.jvm.Intrinsics;
import app.launcher.AppEntry;
import app.runtime.MutableState;
import app.sync.CommandRunner;

public final class TileDragChangeHandler implements SuspendFunction2 {

    public final X3.p_2 dragState;
    public final AppEntry tileInfo;
    public final X3.s_2 motionState;
    public final float slop;
    public final MutableState callbackState;

    public TileDragChangeHandler(X3.p_2 dragState, AppEntry tileInfo, X3.s_2 motionState, float slop, MutableState callbackState) {

        this.dragState = dragState;
        this.tileInfo = tileInfo;
        this.motionState = motionState;
        this.slop = slop;
        this.callbackState = callbackState;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object change, Object dragAmount) {
        t0.s_2 itemRange = (t0.s_2) change;
        g0.b_2 offset = (g0.b_2) dragAmount;
        Intrinsics.checkNotNullParameter("change", itemRange);
        itemRange.a();
        if (dragState.i) {
            // Posted under a key built from the package name, with 200L, and it carries
            // motionState and this step's offset.
            Logger2.logThrottled("tile-move-" + tileInfo.packageName, 200L, new CommandRunner(6, tileInfo, offset, motionState, false));
            Object availability = AvailabilityState.instance;
            W3.c_2 callback = (W3.c_2) callbackState.getValue();
            if (callback != null) {
                callback.a(offset);
            }
        } else {
            // Travel accumulates here only before the trip and is not updated afterwards. The test
            // is strict, so a distance exactly equal to slop does not trip.
            float distance = new g0.b_2(motionState.i = g0.b_2.e(motionState.i, offset.a)).getDistance();
            float threshold = slop;
            if (distance > threshold) {
                dragState.i = true;
                Logger2.log("tile trip pkg=" + tileInfo.packageName + " travel=" + g0.b_2.h(motionState.i) + " slop=" + threshold);
                Object availability = AvailabilityState.instance;
                W3.c_2 callback = (W3.c_2) callbackState.getValue();
                if (callback != null) {
                    // The first callback carries all travel so far, not just this step, so
                    // movement made inside the slop is not lost. Later calls receive single steps.
                    callback.a(new g0.b_2(motionState.i));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
