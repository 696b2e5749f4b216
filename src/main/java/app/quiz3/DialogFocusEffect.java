/*
 * Gives the pane focus back when the last dialog of the unlocked parent centre closes, one frame
 * after the dialog has left the screen.
 */
package app.quiz3;

public class DialogFocusEffect extends O3.i_2 implements W3.e_2 {
    public final boolean dialogOpen;
    public final O.a0_2 unlocked;
    public final f0.s_2 contentFocus;
    private int label;

    public DialogFocusEffect(boolean dialogOpen, O.a0_2 unlocked, f0.s_2 contentFocus, M3.c_2 continuation) {
        super(2, continuation);
        this.dialogOpen = dialogOpen;
        this.unlocked = unlocked;
        this.contentFocus = contentFocus;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((DialogFocusEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new DialogFocusEffect(dialogOpen, unlocked, contentFocus, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (dialogOpen || !MainScreenKt.isUnlocked(unlocked)) {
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
