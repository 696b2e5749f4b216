/*
 * Holds the eight arguments of a BacklightReader.ShapedButton call so f can repeat the call with
 * the composer it is given. f's second argument is unboxed but otherwise ignored.
 */
package app.backdrop;

import app.flow.BacklightReader;

public final class GlassShapeWrapper implements W3.e_2 {
    public final int $$changed;
    public final int $$default;
    public final W.e_2 $content;
    public final float $displacementHeight;
    public final boolean $enabled;
    public final W3.a_2 $onClick;
    public final u.g_2 $shape;
    public final a0.p_2 $modifier;

    public GlassShapeWrapper(W3.a_2 onClick, a0.p_2 modifier, boolean enabled, float displacementHeight, u.g_2 shape, W.e_2 content, int i, int i2) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$displacementHeight = displacementHeight;
        this.$shape = shape;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).intValue();
        // $$changed gets its lowest bit set before O.b_2.I, while $$default is passed as stored.
        int updatedChanged = O.b_2.I(this.$$changed | 1);
        BacklightReader.ShapedButton(this.$onClick, this.$modifier, this.$enabled, this.$displacementHeight, this.$shape, this.$content, composer, updatedChanged, this.$$default);
        return H3.n_2.a;
    }
}
