/*
 * Re-invokes ClockPanelKt.sessionDetails with a captured PolicyUiState, two floats and two text
 * styles. invoke ignores its int argument and passes $flags with bit 0 set through O.b_2.I.
 */
package app.quiz3;

import app.policy.PolicyUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizBoxContent implements Function2 {
    public final PolicyUiState state;
    public final float $spacing;
    public final K0.P_2 $titleStyle;
    public final K0.P_2 $bodyStyle;
    public final float $height;
    public final int $flags;

    /**
     * The first float becomes $spacing and the second becomes $height. Both are passed to
     * sessionDetails in that order.
     */
    public QuizBoxContent(PolicyUiState policyUiState, float f, K0.P_2 titleStyle, K0.P_2 bodyStyle, float f_2, int i) {
        this.state = policyUiState;
        this.$spacing = f;
        this.$titleStyle = titleStyle;
        this.$bodyStyle = bodyStyle;
        this.$height = f_2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        int changed = O.b_2.I(this.$flags | 1);
        ClockPanelKt.sessionDetails(this.state, this.$spacing, this.$titleStyle, this.$bodyStyle, this.$height, composer, changed);
        return Unit.INSTANCE;
    }
}
