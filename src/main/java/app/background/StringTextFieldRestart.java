/*
 * Stores every argument of a call to r.a, and f replays that call with the composer it receives as
 * its first argument. r.a builds one as its last step and assigns it to scope.d when composer.u()
 * returns a scope. It passes the transformation and onLayout it actually used, not the ones it was
 * given. The Integer second argument of f is only checked for null through getClass.
 */
package app.background;

import C.m0_2;
import C.n0_2;

/**
 * Re-runs {@link r#a} with the captured arguments.
 */
public final class StringTextFieldRestart implements W3.e_2 {
    public final String text;
    public final W3.c_2 onTextChange;
    public final a0.p_2 modifier;
    public final boolean enabled;
    public final K0.P_2 style;
    public final n0_2 options;
    public final m0_2 actions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final I1.e_2 transformation;
    public final W3.c_2 onLayout;
    public final app.graphics.T_2 brush;
    public final W.e_2 decoration;
    public final int changed;

    public StringTextFieldRestart(String text, W3.c_2 onTextChange, a0.p_2 modifier, boolean enabled, K0.P_2 style, n0_2 options, m0_2 actions, boolean singleLine, int maxLines, int minLines,
            I1.e_2 transformation, W3.c_2 onLayout, app.graphics.T_2 brush, W.e_2 decoration, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.options = options;
        this.actions = actions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.onLayout = onLayout;
        this.brush = brush;
        this.decoration = decoration;
        this.changed = changed;
    }

    @Override
    public final Object f(Object o, Object o1) {
        O.s_2 composer = (O.s_2) o;
        ((Integer) o1).getClass();
        // changed | 1 sets bit 0 before O.b_2.I. r.a tests bit 0 of its own changed, together with
        // composer.C(), to choose between the given transformation, onLayout, enabled, maxLines
        // and minLines and its defaults.
        int updated = O.b_2.I(changed | 1);
        r.a(text, onTextChange, modifier, enabled, style, options, actions, singleLine, maxLines, minLines, transformation, onLayout, brush, decoration, composer, updated);
        return H3.n_2.a;
    }
}
