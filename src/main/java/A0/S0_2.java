/*
 * Suspend blocks over two captured objects, chosen by kind. Kind 21 runs when the parent centre
 * opens a section: one frame later (once the section's pane has been drawn) it moves focus to the
 * requester kept for that section's key in the focus map, if the pane registered one.
 */
package A0;

public final class S0_2 extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public S0_2(Object first, Object second, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((S0_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new S0_2(first, second, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            default:
                {
                    app.quiz3.KeyRequest target = (app.quiz3.KeyRequest) first;
                    java.util.Map focusMap = (java.util.Map) second;
                    if (label == 0) {
                        label = 1;
                        Object suspended = kotlinx.coroutines.DelayKt.delay(16L, this);
                        if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return suspended;
                        }
                    }
                    f0.s_2 requester = (f0.s_2) focusMap.get(target.key);
                    if (requester != null) {
                        try {
                            requester.requestFocus();
                        } catch (RuntimeException ignored) {
                            // not attached to a View yet
                        }
                    }
                    return H3.n_2.a;
                }
        }
    }
}
