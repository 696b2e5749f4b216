/*
 * Restart lambda of LauncherUiKt.showUnhideSheet: keeps the call's arguments and replays the call
 * with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.home;

import java.util.List;

public final class UnhideSheetRestart implements W3.e_2 {
    public final boolean visible;
    public final List apps;
    public final W3.c_2 onUnhide;
    public final W3.a_2 onDismiss;
    public final int changed;

    public UnhideSheetRestart(boolean visible, List apps, W3.c_2 onUnhide, W3.a_2 onDismiss, int changed) {
        this.visible = visible;
        this.apps = apps;
        this.onUnhide = onUnhide;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        LauncherUiKt.showUnhideSheet(visible, apps, onUnhide, onDismiss, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
