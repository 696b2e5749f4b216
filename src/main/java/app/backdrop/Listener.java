/*
 * Draws a pressable's background behind its content in the colour its animated state holds now
 * (kind 12 the action button, kind 13 the start button of the focusable rows); kind 8 is the folder
 * card's fade layer instead: its alpha follows the state (FolderPopupContent).
 */
package app.backdrop;

public final class Listener implements app.garden.funcs.SuspendFunction1 {
    public final O.Q0_2 background;
    public final int kind;

    public Listener(O.Q0_2 background, int kind) {
        this.background = background;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (kind == 8) {
            ((h0.N_2) scope).a(((Number) background.getValue()).floatValue());
            return H3.n_2.a;
        }
        j0.d_2 draw = (j0.d_2) scope;
        long color = (Long) background.getValue();
        draw.canvas.drawRect(0.0F, 0.0F, draw.width, draw.height, draw.paint(color, null));
        return H3.n_2.a;
    }
}
