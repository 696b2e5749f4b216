/*
 * Restart of the home intro area (kind 1): runs ClockPanelKt.renderQuizIntro again with its policy
 * state, view model, start callback and column content, the changed flags forced to include bit 0.
 */
package app.motion;

import app.policy.PolicyUiState;
import app.quiz3.ClockPanelKt;
import app.sync.HomeViewModel;

public final class RecomposeEffect implements W3.e_2 {
    public final PolicyUiState policyUiState;
    public final HomeViewModel homeViewModel;
    public final W3.e_2 onStart;
    public final W.e_2 content;
    public final int changed;

    public RecomposeEffect(PolicyUiState policyUiState, HomeViewModel homeViewModel, W3.e_2 onStart, W.e_2 content,
            int changed, int kind) {
        this.policyUiState = policyUiState;
        this.homeViewModel = homeViewModel;
        this.onStart = onStart;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        ClockPanelKt.renderQuizIntro(policyUiState, homeViewModel, onStart, content, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
