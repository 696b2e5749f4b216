/*
 * Suspend blocks over two captured objects, chosen by kind. Kind 22 disarms a parent-centre remove
 * key three seconds after its first tap, unless another key was armed meanwhile (a second tap must
 * come soon after the first). Kind 25 opens the search overlay: the field takes focus and the soft
 * keyboard is shown.
 */
package A0;

public final class g0_2 extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public g0_2(Object first, Object second, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((g0_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new g0_2(first, second, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            case 22:
                {
                    String key = (String) first;
                    O.a0_2 editKey = (O.a0_2) second;
                    if (label == 0) {
                        label = 1;
                        Object suspended = kotlinx.coroutines.DelayKt.delay(3000L, this);
                        if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return suspended;
                        }
                    }
                    if (X3.j_2.a(editKey.getValue(), key)) {
                        editKey.setValue(null);
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    f0.s_2 focusRequester = (f0.s_2) first;
                    s1_2 keyboard = (s1_2) second;
                    try {
                        focusRequester.requestFocus();
                    } catch (RuntimeException ignored) {
                        // not attached to a View yet
                    }
                    if (keyboard != null) {
                        keyboard.b();
                    }
                    return H3.n_2.a;
                }
        }
    }
}
