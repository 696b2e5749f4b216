/*
 * Restart lambda of TimerScreens.settingsPanel (kind 0): keeps the call's arguments and replays
 * the call with them when the runtime re-runs that scope (bit 0 of changed set, as for every
 * restart).
 */
package app.home;

public final class s1_2 implements W3.e_2 {
    public final boolean showAltHint;
    public final W3.a_2 onKidsTile;
    public final a0.p_2 modifier;
    public final int changed;
    public final int kind;

    public s1_2(boolean showAltHint, W3.a_2 onKidsTile, a0.p_2 modifier, int changed, int kind) {
        this.showAltHint = showAltHint;
        this.onKidsTile = onKidsTile;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        TimerScreens.settingsPanel(O.b_2.I(this.changed | 1), (O.s_2) composer, this.onKidsTile, this.modifier,
                this.showAltHint);
        return H3.n_2.a;
    }
}
