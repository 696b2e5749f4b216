/*
 * A composable content lambda that renders the feedback page's question (AnswerSection.TextRowsSection)
 * with the captured item, text rows, text style and pinyin flag.
 */
package app.quiz3;

import java.util.List;
import quiz.QuizItem;

public final class ScreenContentLambda implements W3.e_2 {
    public final int $$changed;
    public final boolean $enabled;
    public final K0.P_2 $modifier;
    public final QuizItem $payload;
    public final List $textRows;

    public ScreenContentLambda(QuizItem quizItem, List list, K0.P_2 modifier, boolean z, int $changed, int i) {
        this.$$changed = i;
        this.$payload = quizItem;
        this.$textRows = list;
        this.$modifier = modifier;
        this.$enabled = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // $$changed comes from the constructor's last argument, and both branches make the same
        // call, so its value does not alter what is rendered.
        switch (this.$$changed) {
            case 0:
                {
                    // A second argument that is not an Integer fails at the cast before anything
                    // is drawn; the flags passed on come from O.b_2.I(1), not from that value.
                    O.s_2 composer = (O.s_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = O.b_2.I(1);
                    AnswerSection.TextRowsSection(this.$payload, this.$textRows, this.$modifier, this.$enabled, composer, changed);
                    break;
                }
            default:
                {
                    O.s_2 composer = (O.s_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = O.b_2.I(1);
                    AnswerSection.TextRowsSection(this.$payload, this.$textRows, this.$modifier, this.$enabled, composer, changed);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
