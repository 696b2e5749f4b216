/*
 * Restarts the parent centre (app.quiz3.MainScreenKt.ShowSettingsScreen) with the onClose and
 * changed flags of the pass it replaces; kind tells which branch registered it (3 the PIN screen,
 * 4 the full screen, 5 the PIN setup).
 */
package app.ui;

import app.quiz3.MainScreenKt;

public final class RestartCallback implements W3.e_2 {
    public final W3.a_2 onClose;
    public final int changed;

    public RestartCallback(W3.a_2 onClose, int changed, int kind) {
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        MainScreenKt.ShowSettingsScreen(onClose, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
