/*
 * Re-invokes a composable for a captured PolicyUiState. classId 0 calls
 * ComponentsKt.showSearchForm and any other id calls ComponentsKt.ContentHeader, both with
 * O.b_2.I(0x1). The $$changed constructor argument is not stored, so that flag value never varies.
 */
package app.quiz3;

import app.policy.PolicyUiState;

public final class ActionContentLambda
implements W3.e_2 {
    public final PolicyUiState $stateHolder;
    public final int classId;

    public ActionContentLambda(final PolicyUiState $stateHolder, final int $$changed,
                               final int classId) {
        this.classId = classId;
        this.$stateHolder = $stateHolder;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        final O.s_2 composer = (O.s_2) o;
        ((Number) o2).intValue();
        switch (this.classId) {
            case 0: {
                ComponentsKt.showSearchForm(this.$stateHolder, composer,
                                            O.b_2.I(0x1));
                break;
            }
            default: {
                ComponentsKt.ContentHeader(this.$stateHolder, composer,
                                           O.b_2.I(0x1));
                break;
            }
        }
        return H3.n_2.a;
    }
}
