/*
 * Restart lambda of LauncherUiKt.labelText: keeps the call's arguments and replays the call with
 * them when the runtime re-runs that scope (bit 0 of changed set, as for every restart). kind is 1
 * when no label was ever shown and 0 otherwise; both replay the same call.
 */
package app.home;

import a0.Modifier;
import app.theme.StatusIcon;

public final class FolderRowLambda implements W3.e_2 {
    public final String label;
    public final Modifier modifier;
    public final StatusIcon glyph;
    public final int changed;

    public FolderRowLambda(String label, Modifier modifier, StatusIcon glyph, int changed, int kind) {
        this.label = label;
        this.modifier = modifier;
        this.glyph = glyph;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        LauncherUiKt.labelText(label, modifier, glyph, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
