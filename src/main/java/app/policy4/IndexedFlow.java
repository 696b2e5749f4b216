/*
 * Flow wrapper that forwards collection to another flow, placing a SuspendSwitchLambda around the
 * downstream action. The index chosen at construction decides which SuspendSwitchLambda variant is
 * used. b passes the suspension marker straight back; otherwise it returns the unit value once the
 * inner collection completes.
 */
package app.policy4;

public final class IndexedFlow implements k4.d_2 {
    /**
     * Fixed for the lifetime of the object; values 0 to 9 map to the variant with the same number.
     */
    public final int index;
    public final k4.d_2 flow;

    public IndexedFlow(k4.t_2 readOnlyStateHolder, int i) {
        this.index = i;
        this.flow = readOnlyStateHolder;
    }

    /**
     * Always index 1; b then uses the single-argument SuspendSwitchLambda constructor.
     */
    public IndexedFlow(k4.t_2 readOnlyStateHolder) {
        this.index = 1;
        this.flow = readOnlyStateHolder;
    }

    @Override
    public final Object b(k4.e_2 suspendAction, M3.c_2 continuation) {
        switch (this.index) {
            case 0:
                Object collect = this.flow.b(new SuspendSwitchLambda(suspendAction, 0), continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend too. Any other
                // result is replaced by the unit value, so the inner flow's own return value is
                // dropped.
                return collect == N3.a_2.COROUTINE_SUSPENDED ? collect : H3.n_2.a;
            case 1:
                // Case 1 builds its wrapper without an explicit variant number, unlike every other
                // case.
                Object collect2 = this.flow.b(new SuspendSwitchLambda(suspendAction), continuation);
                return collect2 == N3.a_2.COROUTINE_SUSPENDED ? collect2 : H3.n_2.a;
            case 2:
                Object collect3 = this.flow.b(new SuspendSwitchLambda(suspendAction, 2), continuation);
                return collect3 == N3.a_2.COROUTINE_SUSPENDED ? collect3 : H3.n_2.a;
            case 3:
                Object collect4 = this.flow.b(new SuspendSwitchLambda(suspendAction, 3), continuation);
                return collect4 == N3.a_2.COROUTINE_SUSPENDED ? collect4 : H3.n_2.a;
            case 4:
                Object collect5 = this.flow.b(new SuspendSwitchLambda(suspendAction, 4), continuation);
                return collect5 == N3.a_2.COROUTINE_SUSPENDED ? collect5 : H3.n_2.a;
            case 5:
                Object collect6 = this.flow.b(new SuspendSwitchLambda(suspendAction, 5), continuation);
                return collect6 == N3.a_2.COROUTINE_SUSPENDED ? collect6 : H3.n_2.a;
            case 6:
                Object collect7 = this.flow.b(new SuspendSwitchLambda(suspendAction, 6), continuation);
                return collect7 == N3.a_2.COROUTINE_SUSPENDED ? collect7 : H3.n_2.a;
            case 7:
                Object collect8 = this.flow.b(new SuspendSwitchLambda(suspendAction, 7), continuation);
                return collect8 == N3.a_2.COROUTINE_SUSPENDED ? collect8 : H3.n_2.a;
            case 8:
                Object collect9 = this.flow.b(new SuspendSwitchLambda(suspendAction, 8), continuation);
                return collect9 == N3.a_2.COROUTINE_SUSPENDED ? collect9 : H3.n_2.a;
            case 9:
                Object collect10 = this.flow.b(new SuspendSwitchLambda(suspendAction, 9), continuation);
                return collect10 == N3.a_2.COROUTINE_SUSPENDED ? collect10 : H3.n_2.a;
            // Any index outside 0 to 9, such as 10 or -1, falls here and uses variant 10.
            default:
                Object collect11 = this.flow.b(new SuspendSwitchLambda(suspendAction, 10), continuation);
                return collect11 == N3.a_2.COROUTINE_SUSPENDED ? collect11 : H3.n_2.a;
        }
    }
}
