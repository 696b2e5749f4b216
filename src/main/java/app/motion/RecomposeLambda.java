/*
 * Restart lambda of FilmSupport.mediaStepsView (kind 3): keeps the call's arguments and replays the
 * call with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.motion;

import app.home.FilmSupport;

public final class RecomposeLambda implements W3.e_2 {
    public final k4.u_2 steps;
    public final boolean active;
    public final W3.a_2 onUnavailable;
    public final int changed;

    public RecomposeLambda(k4.u_2 steps, boolean active, W3.a_2 onUnavailable, int changed, int kind) {
        this.steps = steps;
        this.active = active;
        this.onUnavailable = onUnavailable;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        FilmSupport.mediaStepsView(steps, active, onUnavailable, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
