/*
 * Draws ComponentsKt.ColorSwatches for the stored colour. The incoming change mask and the
 * constructor's changed argument are ignored, and the flags always come from O.b_2.I(1).
 */
package app.quiz3;

public final class ColorArgContent implements W3.e_2 {
    public final long $colorValue;

    public ColorArgContent(long colorValue, int changed) {
        this.$colorValue = colorValue;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).intValue();
        int flags = O.b_2.I(1);
        ComponentsKt.ColorSwatches(this.$colorValue, composer, flags);
        return H3.n_2.a;
    }
}
