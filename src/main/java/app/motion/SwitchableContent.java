/*
 * Restart lambda of FilmSupport.dialogOverlay (kind 1): keeps the call's arguments and replays the
 * call with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.motion;

import app.home.FilmSupport;

public final class SwitchableContent implements W3.e_2 {
    public final boolean visible;
    public final W3.a_2 onDismiss;
    public final int changed;

    public SwitchableContent(boolean visible, W3.a_2 onDismiss, int changed, int kind) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        FilmSupport.dialogOverlay(visible, onDismiss, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
