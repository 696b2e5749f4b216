/*
 * Draws a pressable's background behind its content in the colour its animated state holds now
 * (kind 12 the action button, kind 13 the start button of the focusable rows).
 */
package app.backdrop;

public final class Listener implements W3.c_2 {
    public final O.Q0_2 background;

    public Listener(O.Q0_2 background, int kind) {
        this.background = background;
    }

    @Override
    public final Object a(Object scope) {
        j0.d_2 draw = (j0.d_2) scope;
        long color = (Long) background.getValue();
        draw.canvas.drawRect(0.0F, 0.0F, draw.width, draw.height, draw.paint(color, null));
        return H3.n_2.a;
    }
}
