/*
 * Restart lambda of RewardScreens.AppBadge: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class AppBadgeRestart implements W3.e_2 {
    public final app.launcher.AppEntry app;
    public final int changed;

    public AppBadgeRestart(app.launcher.AppEntry app, int changed, int kind) {
        this.app = app;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        RewardScreens.AppBadge(app, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
