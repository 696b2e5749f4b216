/*
 * Restart lambda of ClockPanelKt.renderChevron: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class ChevronLambda implements W3.e_2 {
    public final int changed;
    public final boolean expanded;
    public final boolean active;

    public ChevronLambda(int changed, boolean expanded, boolean active) {
        this.changed = changed;
        this.expanded = expanded;
        this.active = active;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockPanelKt.renderChevron(O.b_2.I(changed | 1), (O.s_2) composer, expanded, active);
        return H3.n_2.a;
    }
}
