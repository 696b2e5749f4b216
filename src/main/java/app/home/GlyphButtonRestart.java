/*
 * Restart lambda of LauncherUiKt.glyphButton: keeps the call's arguments (the resolved modifier,
 * focus requester and detail) and replays the call with them and the original defaults when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.home;

import a0.Modifier;
import app.theme.StatusIcon;

public final class GlyphButtonRestart implements W3.e_2 {
    public final StatusIcon glyph;
    public final String text;
    public final W3.a_2 onClick;
    public final Modifier modifier;
    public final f0.s_2 focusRequester;
    public final boolean selected;
    public final String detail;
    public final int changed;
    public final int defaults;

    public GlyphButtonRestart(StatusIcon glyph, String text, W3.a_2 onClick, Modifier modifier, f0.s_2 focusRequester,
            boolean selected, String detail, int changed, int defaults) {
        this.glyph = glyph;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.selected = selected;
        this.detail = detail;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        LauncherUiKt.glyphButton(glyph, text, onClick, modifier, focusRequester, selected, detail, (O.s_2) composer,
                O.b_2.I(changed | 1), defaults);
        return H3.n_2.a;
    }
}
