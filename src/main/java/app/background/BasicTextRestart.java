/*
 * The String constructor fixes kind 0 and the K0.g_2 constructor fixes kind 1, and both store into
 * the same fields. text is typed CharSequence and extra is typed Object so either variant fits. f
 * casts them back to match the kind, passes changed | 1 through O.b_2.I, and calls k0_2.b for kind
 * 0 or k0_2.a otherwise, with the captured values and the given composer.
 */
package app.background;

import java.util.Map;

/**
 * Re-runs one of two text composables with the captured arguments; {@code kind} selects which.
 */
public final class BasicTextRestart implements W3.e_2 {
    public final int kind;
    public final CharSequence text;
    public final a0.p_2 modifier;
    public final K0.P_2 style;
    public final int overflow;
    public final boolean wrap;
    public final int maxLines;
    public final int minLines;
    public final Object extra;
    public final int changed;
    public final int defaults;

    public BasicTextRestart(K0.g_2 text, a0.p_2 modifier, K0.P_2 style, int overflow, boolean wrap, int maxLines, int minLines, Map extra, int changed, int defaults) {
        kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.wrap = wrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object o, Object o1) {
        // Only kind 0 takes the first branch. Kind 1 and any other value take the default, which
        // casts text to K0.g_2 and extra to Map, so the kind must match the constructor used.
        switch (this.kind) {
            case 0:
                {
                    String plainText = (String) this.text;
                    W3.c_2 onLayout = (W3.c_2) extra;
                    O.s_2 composer = (O.s_2) o;
                    ((Integer) o1).getClass();
                    int updated = O.b_2.I(changed | 1);
                    // k0_2.b receives extra as onLayout right after style, while k0_2.a takes its
                    // Map after minLines, so the two argument orders differ.
                    k0_2.b(plainText, modifier, style, onLayout, overflow, wrap, maxLines, this.minLines, composer, updated, defaults);
                    break;
                }
            default:
                {
                    K0.g_2 annotated = (K0.g_2) this.text;
                    Map inlineContent = (Map) extra;
                    O.s_2 composer = (O.s_2) o;
                    ((Integer) o1).getClass();
                    int updated = O.b_2.I(changed | 1);
                    k0_2.a(annotated, modifier, style, overflow, wrap, maxLines, this.minLines, inlineContent, composer, updated, defaults);
                    break;
                }
        }
        return H3.n_2.a;
    }

    public BasicTextRestart(String text, a0.p_2 modifier, K0.P_2 style, W3.c_2 extra, int overflow, boolean wrap, int maxLines, int minLines, int changed, int defaults) {
        kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.extra = extra;
        this.overflow = overflow;
        this.wrap = wrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.defaults = defaults;
    }
}
