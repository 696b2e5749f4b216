/*
 * Restart lambda of app.home.TimerScreens.actionButton (kind 1): keeps the call's arguments (the
 * requester as the call resolved it) and replays the call with them when the runtime re-runs that
 * scope (bit 0 of changed set, as for every restart).
 */
package app.motion;

import app.home.TimerScreens;

public final class ActionButtonRestart implements W3.e_2 {
    public final String text;
    public final boolean selected;
    public final f0.s_2 focusRequester;
    public final W3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonRestart(String text, boolean selected, f0.s_2 focusRequester, W3.a_2 onClick, int changed, int defaults, int kind) {
        this.text = text;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        TimerScreens.actionButton(this.text, this.selected, this.focusRequester, this.onClick, (O.s_2) composer,
                O.b_2.I(this.changed | 1), this.defaults);
        return H3.n_2.a;
    }
}
