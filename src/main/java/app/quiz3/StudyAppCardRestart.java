/*
 * Restart lambda of RewardScreens.StudyAppCard: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class StudyAppCardRestart implements W3.e_2 {
    public final app.launcher.AppEntry app;
    public final boolean enabled;
    public final f0.s_2 focusRequester;
    public final W3.c_2 focusProperties;
    public final W3.a_2 onClick;
    public final int changed;

    public StudyAppCardRestart(app.launcher.AppEntry app, boolean enabled, f0.s_2 focusRequester, W3.c_2 focusProperties, W3.a_2 onClick, int changed) {
        this.app = app;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.focusProperties = focusProperties;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        RewardScreens.StudyAppCard(app, enabled, focusRequester, focusProperties, onClick, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
