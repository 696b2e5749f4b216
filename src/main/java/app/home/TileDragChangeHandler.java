/*
 * Handles each drag step of a tile. It always consumes the pointer change, and before the slop is
 * passed it only adds the step to motionState.travel. Once the total's distance exceeds slop, it
 * sets dragState.registered, which TileReleaseCallback reads as moved, and hands the callback the
 * whole accumulated travel. After that, each step goes to the callback as it comes, alongside a
 * CommandRunner posted to Logger2.
 */
package app.home;

import app.compose.ComposeRuntime;
import app.core.Unit;
import app.diagnostics.Logger2;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.geometry.Offset;
import app.jvm.Intrinsics;
import app.jvm.RegistrationFlag;
import app.jvm.TileMotionState;
import app.launcher.AppEntry;
import app.pointer.ItemRange;
import app.runtime.MutableState;
import app.strings.StringBuilders;
import app.sync.CommandRunner;

public final class TileDragChangeHandler implements SuspendFunction2 {

    public final RegistrationFlag dragState;
    public final AppEntry tileInfo;
    public final TileMotionState motionState;
    public final float slop;
    public final MutableState callbackState;

    public TileDragChangeHandler(RegistrationFlag dragState, AppEntry tileInfo, TileMotionState motionState, float slop, MutableState callbackState) {

        this.dragState = dragState;
        this.tileInfo = tileInfo;
        this.motionState = motionState;
        this.slop = slop;
        this.callbackState = callbackState;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object change, Object dragAmount) {
        ItemRange itemRange = (ItemRange) change;
        Offset offset = (Offset) dragAmount;
        Intrinsics.checkNotNullParameter("change", itemRange);
        itemRange.consume();
        if (dragState.registered) {
            // Posted under a key built from the package name, with 200L, and it carries
            // motionState and this step's offset.
            Logger2.post(ComposeRuntime.concat("tile-move-", tileInfo.packageName), 200L, new CommandRunner(6, tileInfo, offset, motionState, false));
            Object availability = AvailabilityState.instance;
            SuspendFunction1 callback = (SuspendFunction1) callbackState.getValue();
            if (callback != null) {
                callback.invoke(offset);
            }
        } else {
            // Travel accumulates here only before the trip and is not updated afterwards. The test
            // is strict, so a distance exactly equal to slop does not trip.
            float distance = Offset.distance(motionState.travel = Offset.plus(motionState.travel, offset.packed));
            float threshold = slop;
            if (distance > threshold) {
                dragState.registered = true;
                Logger2.log(StringBuilders.of("tile trip pkg=", tileInfo.packageName, " travel=", Offset.format(motionState.travel), " slop=").append(threshold).toString());
                Object availability = AvailabilityState.instance;
                SuspendFunction1 callback = (SuspendFunction1) callbackState.getValue();
                if (callback != null) {
                    // The first callback carries all travel so far, not just this step, so
                    // movement made inside the slop is not lost. Later calls receive single steps.
                    callback.invoke(new Offset(motionState.travel));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
