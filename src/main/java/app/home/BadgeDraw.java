/*
 * Draw block of the scroll panel's badge (ClockWidgetKt.drawScrollPanel): the badge picture at its
 * own size in the top right corner, kept in from the right and top edges by margin (a fraction of
 * the width) and moved sideways by offsetX pixels.
 */
package app.home;

public final class BadgeDraw implements W3.c_2 {
    public final W3.a_2 margin;
    public final h0.g_2 badge;
    public final W3.a_2 offsetX;

    public BadgeDraw(W3.a_2 margin, h0.g_2 badge, W3.a_2 offsetX) {
        this.margin = margin;
        this.badge = badge;
        this.offsetX = offsetX;
    }

    @Override
    public final Object a(Object obj) {
        j0.d_2 scope = (j0.d_2) obj;
        float inset = scope.width * ((Number) margin.b()).floatValue();
        float left = scope.width - inset - badge.a.getWidth() + ((Number) offsetX.b()).floatValue();
        scope.canvas.drawBitmap(badge.a, left, inset, null);
        return H3.n_2.a;
    }
}
