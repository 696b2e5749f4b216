/*
 * Draws the start pane of a two-pane quiz layout. It shows a titled header with a shield icon, a
 * spacer of 10, then the node details for the quiz config at the stored index. The scope argument
 * is checked under its receiver name before use.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;
import app.theme.StatusIcon;
import quiz.QuizConfig;

public final class PhoneTwoPaneContent implements W3.f_2 {
    public final float width;
    public final QuizConfig quizConfig;
    public final int index;

    public PhoneTwoPaneContent(float width, QuizConfig quizConfig, int index) {
        this.width = width;
        this.quizConfig = quizConfig;
        this.index = index;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        u.s_2 scope = (u.s_2) scopeArg;
        O.s_2 composer = (O.s_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        X3.j_2.e("$this$QuizPhoneTwoPaneStart", scope);
        // Drawing happens only when T agrees. Its second argument is false only when (changed &
        // 17) equals 16. Otherwise W is called and nothing is drawn.
        if (composer.T(changed & 1, (changed & 17) != 16)) {
            String title = PolicyHelpers.stringResource(2131493577, composer);
            // wide layout from a width of 400 on
            boolean wide = Float.compare(this.width, (float) 400) >= 0;
            QuizComposables.QuizHeader(title, StatusIcon.Shield, wide, composer, 48, 0);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 10));
            QuizComposables.NodeDetails(this.quizConfig, this.index, null, null, composer, 0, 12);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
