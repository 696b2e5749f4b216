/*
 * Re-invokes a message screen with captured text and content. classId 0 and 1 call
 * QuizComposables.showMessageScreen with O.b_2.I(0x1), and any other id calls
 * ProtectionState.showProtectedScreen with O.b_2.I(0x31). The changedFlags constructor argument is
 * not stored, so these flag values are fixed.
 */
package app.quiz3;

import app.protection.ProtectionState;

public final class ButtonContentLambda2
implements W3.e_2 {
    public final W3.a_2 $content;
    public final String $text;
    public final int classId;

    public ButtonContentLambda2(final String $text, final W3.a_2 $content,
                                final int changedFlags, final int classId) {
        this.classId = classId;
        this.$text = $text;
        this.$content = $content;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        final O.s_2 composer = (O.s_2) o;
        ((Number) o2).intValue();
        switch (this.classId) {
            default: {
                ProtectionState.showProtectedScreen(this.$text, this.$content, composer, O.b_2.I(0x31));
                break;
            }
            case 1: {
                QuizComposables.showMessageScreen(this.$text, this.$content, composer, O.b_2.I(0x1));
                break;
            }
            case 0: {
                QuizComposables.showMessageScreen(this.$text, this.$content, composer, O.b_2.I(0x1));
                break;
            }
        }
        return H3.n_2.a;
    }
}
