/*
 * TimerCard's effect, restarted whenever the day's limit, the time used, the time left, the cloud
 * flag or the card title change: it writes the card's new figures to the log, where the parent
 * centre's diagnostics read them.
 */
package app.quiz3;

import app.policy.PolicyUiState;

public final class TimerCardEffect extends O3.i_2 implements W3.e_2 {
    public final PolicyUiState state;
    public final String title;
    public final boolean cloud;

    public TimerCardEffect(PolicyUiState state, String title, boolean cloud, M3.c_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.title = title;
        this.cloud = cloud;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((TimerCardEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new TimerCardEffect(state, title, cloud, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        android.util.Log.i("TimerCard", title + (cloud ? " (cloud)" : " (local)") + ": limit=" + state.dailyLimitSeconds
                + "s used=" + state.dailyUsedSeconds + "s left=" + state.remainingSeconds + "s");
        return H3.n_2.a;
    }
}
