/*
 * Effect of the clock panel's subject chip, keyed on highlight: when the chip is highlighted its
 * focus target takes focus and the chip's guard flag is cleared, so the next press acts at once.
 */
package app.quiz3;

public final class ChipHighlightEffect extends O3.i_2 implements W3.e_2 {
    public final boolean highlight;
    public final O.a0_2 guardFlag;
    public final f0.s_2 focusTarget;

    public ChipHighlightEffect(boolean highlight, O.a0_2 guardFlag, f0.s_2 focusTarget, M3.c_2 continuation) {
        super(2, continuation);
        this.highlight = highlight;
        this.guardFlag = guardFlag;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ChipHighlightEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ChipHighlightEffect(highlight, guardFlag, focusTarget, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (highlight) {
            guardFlag.setValue(Boolean.FALSE);
            try {
                focusTarget.requestFocus();
            } catch (RuntimeException ignored) {
                // the chip is not on screen yet
            }
        }
        return H3.n_2.a;
    }
}
