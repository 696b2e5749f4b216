/*
 * Captures the arguments of a k0_2.f call and replays it in f with the composer passed as the
 * first argument; the Integer second argument is only checked for null.
 */
package app.background;

public final class BasicTextResolverRestart implements W3.e_2 {
    public final a0.p_2 modifier;
    public final K0.g_2 text;
    public final boolean wrap;
    public final K0.P_2 style;
    public final int overflow;
    public final int maxLines;
    public final O0.i_2 resolver;
    public final W3.c_2 onLayout;
    public final int changed;
    public final int defaults;

    public BasicTextResolverRestart(a0.p_2 modifier, K0.g_2 text, boolean wrap, K0.P_2 style, int overflow, int maxLines, O0.i_2 resolver, W3.c_2 onLayout, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.wrap = wrap;
        this.style = style;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.resolver = resolver;
        this.onLayout = onLayout;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object o, Object o1) {
        O.s_2 composer = (O.s_2) o;
        ((Integer) o1).getClass();
        // Bit 0 is set in changed before O.b_2.I, while defaults is passed as given.
        // k0_2.f receives both, with the captured values in their original order.
        int updatedChanged = O.b_2.I(changed | 1);
        int updatedDefaults = defaults;
        k0_2.f(modifier, text, wrap, style, overflow, maxLines, this.resolver, onLayout, composer, updatedChanged, updatedDefaults);
        return H3.n_2.a;
    }
}
