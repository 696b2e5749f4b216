/*
 * Draws a title row by passing the stored title resource, the flags and the enabled state to
 * PinScreens.titleRow, and returns Unit.
 */
package app.quiz3;

import app.core.Unit;
import app.garden.funcs.SuspendFunction2;
import app.runtime.Composer;
import app.runtime.Updater;

public final class ContentRenderer implements SuspendFunction2 {
    public final int titleRes;
    public final boolean isEnabled;
    public final int flags;

    public ContentRenderer(int titleRes, int flags, boolean isEnabled) {
        this.titleRes = titleRes;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer s = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored flags, with bit 1 set, go through
        // updateChangedFlags before the call.
        int i = Updater.updateChangedFlags(this.flags | 1);
        PinScreens.titleRow(this.titleRes, i, s, this.isEnabled);
        return Unit.INSTANCE;
    }
}
