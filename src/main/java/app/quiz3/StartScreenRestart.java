/*
 * Restart lambda of RewardScreens.StartScreen: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class StartScreenRestart implements W3.e_2 {
    public final app.launcher.AppEntry app;
    public final int sessionMinutes;
    public final int quota;
    public final PolicyChildWallpaper background;
    public final W3.a_2 onStart;
    public final W3.a_2 onExit;
    public final int changed;

    public StartScreenRestart(app.launcher.AppEntry app, int sessionMinutes, int quota, PolicyChildWallpaper background, W3.a_2 onStart, W3.a_2 onExit, int changed) {
        this.app = app;
        this.sessionMinutes = sessionMinutes;
        this.quota = quota;
        this.background = background;
        this.onStart = onStart;
        this.onExit = onExit;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        RewardScreens.StartScreen(app, sessionMinutes, quota, background, onStart, onExit, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
