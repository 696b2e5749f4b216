/*
 * Restart lambda of RewardScreens.SubtitleLines: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class SubtitleLinesRestart implements W3.e_2 {
    public final String title;
    public final String subtitle;
    public final a0.p_2 modifier;
    public final int changed;

    public SubtitleLinesRestart(String title, String subtitle, a0.p_2 modifier, int changed, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        RewardScreens.SubtitleLines(title, subtitle, modifier, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
