/*
 * Restart lambda of ClockPanelKt.SourceBadge: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class SourceBadgeRestart implements W3.e_2 {
    public final boolean isCloud;
    public final a0.p_2 modifier;
    public final f0.s_2 focusRequester;
    public final f0.s_2 nextFocus;
    public final W3.c_2 onFocusChanged;
    public final W3.a_2 onClick;
    public final int changed;

    public SourceBadgeRestart(boolean isCloud, a0.p_2 modifier, f0.s_2 focusRequester, f0.s_2 nextFocus, W3.c_2 onFocusChanged, W3.a_2 onClick, int changed) {
        this.isCloud = isCloud;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.nextFocus = nextFocus;
        this.onFocusChanged = onFocusChanged;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockPanelKt.SourceBadge(isCloud, modifier, focusRequester, nextFocus, onFocusChanged, onClick, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
