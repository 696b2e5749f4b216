/*
 * The restart lambda of QuizItemUtils.RenderItem: invoked with a composer, it draws the item's
 * image again with the item, modifier and changed flags captured when RenderItem returned (bit 0
 * set). Its three variants (no visual, no bitmap yet, drawn) make the same call.
 */
package app.quiz3;

import quiz.QuizItem;

public final class QuizItemRestartLambda implements W3.e_2 {
    public final QuizItem item;
    public final a0.p_2 modifier;
    public final int changed;

    public QuizItemRestartLambda(QuizItem item, a0.p_2 modifier, int changed, int variant) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        QuizItemUtils.RenderItem(this.item, this.modifier, (O.s_2) composer, O.b_2.I(this.changed | 1));
        return H3.n_2.a;
    }
}
