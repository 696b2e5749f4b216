/*
 * Moves a child drag state's scroll to a new value: launched once for each value the scroll
 * reports (ProtectionRepository branch 26), it snaps ItemState.scroll to that value.
 */
package app.coroutines;

import app.drag.child.ItemState;

public final class ItemValueTask extends O3.i_2 implements W3.e_2 {
    public final ItemState itemState;
    public final float value;

    public ItemValueTask(ItemState itemState, float value, M3.c_2 continuation) {
        super(2, continuation);
        this.itemState = itemState;
        this.value = value;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ItemValueTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ItemValueTask(itemState, this.value, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        itemState.scroll.jump(value);
        return H3.n_2.a;
    }
}
