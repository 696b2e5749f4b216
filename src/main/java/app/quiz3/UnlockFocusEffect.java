/*
 * Moves focus into the pane once the parent centre is unlocked (kind 0), one frame after the PIN
 * screen has made way for it.
 */
package app.quiz3;

public final class UnlockFocusEffect extends O3.i_2 implements W3.e_2 {
    public final O.a0_2 unlocked;
    public final f0.s_2 contentFocus;
    public final int kind;
    private int label;

    public UnlockFocusEffect(O.a0_2 unlocked, f0.s_2 contentFocus, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.unlocked = unlocked;
        this.contentFocus = contentFocus;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((UnlockFocusEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new UnlockFocusEffect(unlocked, contentFocus, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (!MainScreenKt.isUnlocked(unlocked)) {
            return H3.n_2.a;
        }
        if (label == 0) {
            label = 1;
            Object suspended = kotlinx.coroutines.DelayKt.delay(16L, this);
            if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        try {
            contentFocus.requestFocus();
        } catch (RuntimeException ignored) {
            // the pane is not on screen yet
        }
        return H3.n_2.a;
    }
}
