/*
 * The coroutine body that a screen launches to run one of the PollingCoroutine.kt helpers on its
 * action: kinds 3, 4 and 5 run the action after the short pause (pollingVariant3..5).
 */
package app.home;

public final class PollingCoroutine extends O3.i_2 implements W3.e_2 {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;
    private int label;

    public PollingCoroutine(kotlin.jvm.functions.Function0 action, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PollingCoroutine) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new PollingCoroutine(action, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (label == 0) {
            label = 1;
            Object done = kind == 3 ? PollingCoroutineKt.pollingVariant3(action, this)
                    : kind == 4 ? PollingCoroutineKt.pollingVariant4(action, this)
                    : PollingCoroutineKt.pollingVariant5(action, this);
            if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return H3.n_2.a;
    }
}
