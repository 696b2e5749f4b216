/*
 * Restart lambda of app.home.TimerScreens.selectedAppsSection (kind 9): keeps the call's arguments
 * and replays the call with them when the runtime re-runs that scope (bit 0 of changed set, as for
 * every restart).
 */
package H;

import app.home.TimerScreens;

import java.util.List;

public final class m_2 implements W3.e_2 {
    public final List apps;
    public final a0.p_2 modifier;
    public final int changed;

    public m_2(List apps, a0.p_2 modifier, int changed, int kind) {
        this.apps = apps;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        TimerScreens.selectedAppsSection(this.apps, this.modifier, (O.s_2) composer, O.b_2.I(this.changed | 1));
        return H3.n_2.a;
    }
}
