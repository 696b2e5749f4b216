/*
 * One lambda type that later calls one of four composables with the arguments it captured:
 * KeypadScreen, QuizComposables.NodeDetails, u.c_2.a or y.y_2.b. Each constructor fixes variant
 * and fills the shared fields arg0–arg2, invoke and changed, whose meaning depends on the variant.
 * f casts them back to the types that constructor stored, so a field must only be read in its own
 * variant's case.
 */
package app.quiz3;

import quiz.QuizConfig;
import quiz.QuizRewardProfile;

public final class DispatchingComposable implements W3.e_2 {
    public final int variant;
    public final Object arg2;
    public final Object arg0;
    public final Object arg1;
    public final int changed;
    public final int invoke;

    /**
     * i2 is dropped here; changed is handed to NodeDetails untouched as its last argument, while
     * invoke travels beside the QuizConfig.
     */
    public DispatchingComposable(QuizConfig quizConfig, int i, a0.p_2 modifier, QuizRewardProfile quizRewardProfile, int i2, int i3) {
        this.variant = 1;
        this.arg0 = quizConfig;
        this.invoke = i;
        this.arg1 = modifier;
        this.arg2 = quizRewardProfile;
        this.changed = i3;
    }

    public DispatchingComposable(int i, W3.c_2 function1, W3.a_2 function0, W3.a_2 function02, int i2) {
        this.variant = 0;
        this.invoke = i;
        this.arg0 = function1;
        this.arg1 = function0;
        this.arg2 = function02;
        this.changed = i2;
    }

    /**
     * Here invoke carries the flags, ORed with 1 before O.b_2.I, and changed is passed as the
     * trailing argument.
     */
    public DispatchingComposable(a0.p_2 modifier, a0.d_2 alignment, W.e_2 content, int i, int i2) {
        this.variant = 2;
        this.arg0 = modifier;
        this.arg1 = alignment;
        this.arg2 = content;
        this.invoke = i;
        this.changed = i2;
    }

    public DispatchingComposable(Object obj, int i, y.C_2 pinnedItems, W.e_2 content, int i2) {
        this.variant = 3;
        this.arg0 = obj;
        this.invoke = i;
        this.arg1 = pinnedItems;
        this.arg2 = content;
        this.changed = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                W3.c_2 function1 = (W3.c_2) this.arg0;
                W3.a_2 function0 = (W3.a_2) this.arg1;
                W3.a_2 function02 = (W3.a_2) this.arg2;
                O.s_2 composer = (O.s_2) obj;
                ((Integer) obj2).getClass();
                // Variants 0 and 3 OR changed with 1 before O.b_2.I; for example, changed 6
                // becomes 7.
                PinScreenKt.KeypadScreen(this.invoke, function1, function0, function02, composer, O.b_2.I(this.changed | 1));
                return H3.n_2.a;
            case 1:
                O.s_2 composer2 = (O.s_2) obj;
                ((Integer) obj2).getClass();
                int i = O.b_2.I(1);
                QuizComposables.NodeDetails((QuizConfig) this.arg0, this.invoke, (a0.p_2) this.arg1, (QuizRewardProfile) this.arg2, composer2, i, this.changed);
                return H3.n_2.a;
            case 2:
                a0.p_2 modifier = (a0.p_2) this.arg0;
                a0.d_2 alignment = (a0.d_2) this.arg1;
                W.e_2 content = (W.e_2) this.arg2;
                O.s_2 composer3 = (O.s_2) obj;
                ((Integer) obj2).getClass();
                u.c_2.a(modifier, alignment, content, composer3, O.b_2.I(this.invoke | 1), this.changed);
                return H3.n_2.a;
            default:
                O.s_2 composer4 = (O.s_2) obj;
                ((Integer) obj2).getClass();
                int i2 = O.b_2.I(this.changed | 1);
                y.y_2.b(this.arg0, this.invoke, (y.C_2) this.arg1, (W.e_2) this.arg2, composer4, i2);
                return H3.n_2.a;
        }
    }
}
