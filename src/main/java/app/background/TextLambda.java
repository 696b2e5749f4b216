/*
 * Restart lambda of FilmSupport.aboutLicenseRow (kind 2): keeps the call's arguments and replays
 * the call with them when the runtime re-runs that scope (bit 0 of changed set, as for every
 * restart).
 */
package app.background;

import app.home.FilmSupport;

public final class TextLambda implements W3.e_2 {
    public final String url;
    public final f0.s_2 focusRequester;
    public final a0.p_2 modifier;
    public final int changed;

    public TextLambda(String url, f0.s_2 focusRequester, a0.p_2 modifier, int changed, int kind) {
        this.url = url;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        FilmSupport.aboutLicenseRow(url, focusRequester, modifier, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
