/*
 * Replays BrightnessControls.showKidsDialog on the composer handed to invoke. It passes the flag,
 * view model, three callbacks and change mask captured at construction. Both kinds make exactly
 * the same call.
 */
package app.drag.child;

import app.core.Unit;

import app.garden.funcs.SuspendFunction0;

import app.garden.funcs.SuspendFunction2;

import app.brightness.BrightnessControls;

import app.runtime.Composer;
import app.runtime.ComposerKt;

import app.sync.HomeViewModel;

public final class ParamsComposable implements SuspendFunction2 {

    /**
     * Captured change bits from the original call. They are reused on every replay rather than
     * recomputed.
     */
    public final int mask;

    public final int kind;

    public final boolean flag;

    public final HomeViewModel state;

    public final SuspendFunction0 slotA;

    public final SuspendFunction0 slotB;

    public final SuspendFunction0 slotC;

    public ParamsComposable(boolean flag, HomeViewModel state, SuspendFunction0 slotA, SuspendFunction0 slotB, SuspendFunction0 slotC, int mask, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the captured mask is forced on before updateChangedFlags
                // rewrites the mask for this call.
                BrightnessControls.showKidsDialog(this.flag, this.state, this.slotA, this.slotB, this.slotC, composer, ComposerKt.updateChangedFlags(this.mask | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BrightnessControls.showKidsDialog(this.flag, this.state, this.slotA, this.slotB, this.slotC, composer2, ComposerKt.updateChangedFlags(this.mask | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
