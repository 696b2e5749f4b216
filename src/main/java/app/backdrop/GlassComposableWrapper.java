/*
 * Stores the arguments of a TvUtils.ComposeButton call and replays it from f with the composer
 * that f receives, ignoring f's integer argument.
 */
package app.backdrop;

import app.flow.TvUtils;

public final class GlassComposableWrapper implements W3.e_2 {
    public final int $$changed;
    public final int $$default;
    public final W3.a_2 content;
    public final boolean isEnabled;
    public final a0.p_2 modifier;

    public GlassComposableWrapper(boolean isEnabled, W3.a_2 content, a0.p_2 modifier, int i, int i2) {
        this.isEnabled = isEnabled;
        this.content = content;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of $$changed is set before O.b_2.I, while $$default passes through
        // unchanged.
        int updatedChanged = O.b_2.I(this.$$changed | 1);
        TvUtils.ComposeButton(this.isEnabled, this.content, this.modifier, composer, updatedChanged, this.$$default);
        return H3.n_2.a;
    }
}
