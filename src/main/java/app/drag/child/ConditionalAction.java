/*
 * Runs a settle step on an ItemState, using the captured items, LockDockMetrics and density. Kind
 * 0 first checks isSettled and resets the state when it is not settled. Any other kind settles
 * without checking.
 */
package app.drag.child;

import java.util.List;

import app.core.Unit;

import app.garden.funcs.SuspendFunction0;

import app.brightness.AppUtils;

import app.units.Density;

public final class ConditionalAction implements SuspendFunction0 {

    public final int kind;

    public final ItemState state;

    /**
     * Passed unchanged to ChildDrag.onChildCancel (the settle back into the picked slot) on every
     * call.
     */
    public final List items;

    public final LockDockMetrics renderer;

    public final Density density;

    public ConditionalAction(ItemState state, List list, LockDockMetrics renderer, Density density, int i) {
        this.kind = i;
        this.state = state;
        this.items = list;
        this.renderer = renderer;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ItemState itemState = this.state;
                if (itemState.isSettled()) {
                    ChildDrag.onChildCancel(itemState, this.items, this.renderer, (W0.c_2) this.density);
                } else {
                    // The reset runs whenever the state reports that it is not settled.
                    ChildDrag.resetDragState(itemState);
                }
                return Unit.INSTANCE;
            default:
                LockDockMetrics metrics = this.renderer;
                Density currentDensity = this.density;
                ChildDrag.onChildCancel(this.state, this.items, metrics, (W0.c_2) currentDensity);
                return Unit.INSTANCE;
        }
    }
}
