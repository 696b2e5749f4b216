/*
 * Clears a short-lived holder of the parent centre a few seconds after it was set: kind 6 the
 * status message, kind 5 the armed end-session prompt (so a second tap must come soon after the
 * first). A newer message or prompt cancels this job through the job holder before it runs out.
 */
package app.settings;

public final class ClearLaterTask extends O3.i_2 implements W3.e_2 {
    public final O.a0_2 state;
    public final int kind;
    private int label;

    public ClearLaterTask(O.a0_2 state, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ClearLaterTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ClearLaterTask(state, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (label == 0) {
            label = 1;
            Object suspended = kotlinx.coroutines.DelayKt.delay(3000L, this);
            if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        state.setValue(null);
        return H3.n_2.a;
    }
}
