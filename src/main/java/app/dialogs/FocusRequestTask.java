/*
 * Moves focus to a requester one frame later (kind 6), once the pane it belongs to has been drawn;
 * a requester that is not attached yet is left alone.
 */
package app.dialogs;

public final class FocusRequestTask extends O3.i_2 implements W3.e_2 {
    public final f0.s_2 focusRequester;
    public final int kind;
    private int label;

    public FocusRequestTask(f0.s_2 focusRequester, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FocusRequestTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new FocusRequestTask(focusRequester, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (label == 0) {
            label = 1;
            Object suspended = kotlinx.coroutines.DelayKt.delay(16L, this);
            if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        try {
            focusRequester.requestFocus();
        } catch (RuntimeException ignored) {
            // not attached to a View yet
        }
        return H3.n_2.a;
    }
}
