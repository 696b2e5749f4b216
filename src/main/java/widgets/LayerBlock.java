/*
 * The graphics-layer block of a keypad key: kind 7 scales the key up while it is focused, so the
 * highlighted key stands out from its row.
 */
package widgets;

public final class LayerBlock implements W3.c_2 {
    public final boolean focused;

    public LayerBlock(int kind, boolean focused) {
        this.focused = focused;
    }

    @Override
    public final Object a(Object receiver) {
        h0.N_2 layer = (h0.N_2) receiver;
        float scale = focused ? 1.08F : 1.0F;
        layer.k(scale);
        layer.l(scale);
        return H3.n_2.a;
    }
}
