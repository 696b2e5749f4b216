/*
 * Restart lambda of ClockPanelKt.SessionInfo: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class SessionInfoRestart implements W3.e_2 {
    public final app.policy.PolicyUiState session;
    public final float labelWidth;
    public final int changed;

    public SessionInfoRestart(app.policy.PolicyUiState session, float labelWidth, int changed, int kind) {
        this.session = session;
        this.labelWidth = labelWidth;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockPanelKt.SessionInfo(session, labelWidth, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
