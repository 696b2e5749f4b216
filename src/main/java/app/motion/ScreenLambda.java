/*
 * Delays a call to BrightnessControls.permissionEffect until a Compose arrives as p1, passing the
 * captured view model and two booleans. p2 is never read. The flags come from endLine with bit 0
 * set, so 0 is sent as 1 and 5 stays 5.
 */
package app.motion;

import app.brightness.BrightnessControls;
import app.garden.funcs.SuspendFunction2;
import app.lang.UnitValue;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.sync.HomeViewModel;

public final class ScreenLambda implements SuspendFunction2 {
    public final boolean capturedBoolean1;
    public final boolean capturedInt1;
    public final HomeViewModel capturedObj1;
    public final int endLine;

    public ScreenLambda(HomeViewModel capturedObj1, boolean capturedBoolean1, boolean capturedInt1, int endLine) {
        this.capturedObj1 = capturedObj1;
        this.capturedBoolean1 = capturedBoolean1;
        this.capturedInt1 = capturedInt1;
        this.endLine = endLine;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        // The recomputed flags are the only argument derived per call; the others are the captured
        // values.
        BrightnessControls.permissionEffect(this.capturedObj1, this.capturedBoolean1, this.capturedInt1, (Compose) p1, ComposeUtils.updateChangedFlags(this.endLine | 1));
        return UnitValue.INSTANCE;
    }
}
