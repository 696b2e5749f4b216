/*
 * Replays a RenderItem call for a stored quiz item and modifier as a composable callback. All
 * three variant branches make the same call, so the variant does not change the output. Each
 * branch sets the low bit on the stored change flags before passing them through O.b_2.I, so a
 * stored value of 4 is passed as I(5). The flags given at call time are read and ignored.
 */
package app.quiz3;

import quiz.QuizItem;

public final class ScreenBlockRenderer implements W3.e_2 {
    public final int variant;
    public final QuizItem quizItem;
    public final a0.p_2 modifier;
    public final int changed;

    public ScreenBlockRenderer(QuizItem quizItem, a0.p_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.quizItem = quizItem;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        int variant = this.variant;
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                int changedFlags = O.b_2.I(this.changed | 1);
                QuizItemUtils.RenderItem(this.quizItem, this.modifier, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = O.b_2.I(this.changed | 1);
                QuizItemUtils.RenderItem(this.quizItem, this.modifier, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = O.b_2.I(this.changed | 1);
                QuizItemUtils.RenderItem(this.quizItem, this.modifier, composer, changedFlags);
                break;
            }
        }
        return H3.n_2.a;
    }
}
