/*
 * Restart lambda of LauncherUiKt.appIcon (kind 2): keeps the call's arguments and replays the call
 * with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.motion;

import a0.Modifier;
import app.home.LauncherUiKt;
import app.launcher.AppEntry;

public final class RestartLambda implements W3.e_2 {
    public final AppEntry app;
    public final boolean selected;
    public final Modifier modifier;
    public final int changed;

    public RestartLambda(AppEntry app, boolean selected, Modifier modifier, int changed, int kind) {
        this.app = app;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        LauncherUiKt.appIcon(app, selected, modifier, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
