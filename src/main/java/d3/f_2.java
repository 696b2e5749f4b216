/*
 * Restart lambda of app.home.TimerScreens.iconButton: keeps the call's arguments (the requester as
 * the call resolved it) and replays the call with them when the runtime re-runs that scope (bit 0
 * of changed set, as for every restart).
 */
package d3;

import app.home.TimerScreens;
import app.theme.StatusIcon;

public final class f_2 implements W3.e_2 {
    public final String label;
    public final StatusIcon icon;
    public final f0.s_2 focusRequester;
    public final W3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public f_2(String label, StatusIcon icon, f0.s_2 focusRequester, W3.a_2 onClick, int changed, int defaults) {
        this.label = label;
        this.icon = icon;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        TimerScreens.iconButton(this.label, this.icon, this.focusRequester, this.onClick, (O.s_2) composer,
                O.b_2.I(this.changed | 1), this.defaults);
        return H3.n_2.a;
    }
}
