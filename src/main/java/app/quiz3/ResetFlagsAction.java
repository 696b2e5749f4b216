/*
 * Suspend body taking a coroutine scope and a g0.b_2 offset. Each call to e builds a fresh
 * instance bound to the given continuation and runs p on it at once. p calls $listState.i(0), then
 * sets $expanded to true and $dismissed to false; the scope and offset are not used.
 */
package app.quiz3;

public final class ResetFlagsAction extends O3.i_2 implements W3.f_2 {
    public final O.f0_2 $listState;
    public final O.a0_2 $expanded;
    public final O.a0_2 $dismissed;

    public ResetFlagsAction(O.f0_2 listState, O.a0_2 expanded, O.a0_2 dismissed, M3.c_2 continuation) {
        super(3, continuation);
        this.$listState = listState;
        this.$expanded = expanded;
        this.$dismissed = dismissed;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        long offset = ((g0.b_2) obj2).a;
        ResetFlagsAction resetFlagsAction = new ResetFlagsAction(this.$listState, this.$expanded, this.$dismissed, (M3.c_2) obj3);
        H3.n_2 unit = H3.n_2.a;
        resetFlagsAction.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        int startIndex = 0;
        this.$listState.i(startIndex);
        this.$expanded.setValue(Boolean.TRUE);
        this.$dismissed.setValue(Boolean.FALSE);
        return H3.n_2.a;
    }
}
