/*
 * Adapts a two-argument composer callback to one of two composables: OfflineTopBar when mode is 0
 * and QuizDialog otherwise. Each receives flag, action and a mask derived from state.
 */
package app.quiz3;

public final class DelegatingComposable implements W3.e_2 {
    public final int mode;
    public final boolean flag;
    public final W3.a_2 action;
    public final int state;

    /**
     * The arguments come in the order flag, action, state, with mode last.
     */
    public DelegatingComposable(boolean z, W3.a_2 function0, int i, int i2) {
        this.mode = i2;
        this.flag = z;
        this.action = function0;
        this.state = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int mode = this.mode;
        O.s_2 composer = (O.s_2) obj;
        ((Number) obj2).intValue();
        switch (mode) {
            case 0:
                // state | 1 forces the lowest bit on before O.b_2.I, so state 6 becomes 7.
                int changed = O.b_2.I(state | 1);
                ComponentsKt.OfflineTopBar(this.flag, this.action, composer, changed);
                return H3.n_2.a;
            default:
                int changed2 = O.b_2.I(state | 1);
                QuizComposables.QuizDialog(this.flag, this.action, composer, changed2);
                return H3.n_2.a;
        }
    }
}
