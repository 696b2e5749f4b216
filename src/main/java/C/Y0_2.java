/*
 * Restart callbacks of three composables with three inputs each: invoked with a composer, each
 * runs its composable again with the stored inputs and the stored changed flags (low bit forced
 * on through O.b_2.I). Kind 6 is ClockWidgetKt.drawFrostVeil, kind 7 ClockPanelKt.drawStatusText,
 * any other kind RewardScreens.RewardCard.
 */
package C;

public final class Y0_2 implements W3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public Y0_2(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        O.s_2 composer = (O.s_2) composerValue;
        ((Integer) changedValue).getClass();
        int updated = O.b_2.I(changed | 1);
        switch (kind) {
            case 6:
                app.home.ClockWidgetKt.drawFrostVeil((h0.g_2) first, (W3.a_2) second, (W3.a_2) third, composer, updated);
                break;
            case 7:
                app.quiz3.ClockPanelKt.drawStatusText((app.quiz3.QuizMode) first, (app.policy.PolicyUiState) second,
                        (app.quiz.QuizUiState) third, composer, updated);
                break;
            default:
                app.quiz3.RewardScreens.RewardCard((W3.a_2) first, (f0.s_2) second, (O.e_2) third, composer, updated);
                break;
        }
        return H3.n_2.a;
    }
}
