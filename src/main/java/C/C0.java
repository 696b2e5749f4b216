/*
 * Draw block of the home's frosted veil (ClockWidgetKt.drawFrostVeil, kind 2): the darkened glass
 * pictures of GlassUtils.rememberGlassState cross-fade by its progress (the previous one fading out
 * under the current one), both at the frost alpha; the veil alpha then lays black over them.
 */
package C;

import app.home.ClockWidgetKt;

public final class C0 implements W3.c_2 {
    public final W3.a_2 frost;
    public final W3.a_2 progress;
    public final h0.g_2 current;
    public final h0.g_2 previous;
    public final W3.a_2 veil;

    public C0(W3.a_2 frost, W3.a_2 progress, h0.g_2 current, h0.g_2 previous, W3.a_2 veil, int kind) {
        this.frost = frost;
        this.progress = progress;
        this.current = current;
        this.previous = previous;
        this.veil = veil;
    }

    @Override
    public final Object a(Object obj) {
        j0.d_2 scope = (j0.d_2) obj;
        float alpha = P.M_2.v(((Number) frost.b()).floatValue(), 0.0F, 1.0F);
        float shown = P.M_2.v(((Number) progress.b()).floatValue(), 0.0F, 1.0F);
        if (previous != null && shown < 1.0F) {
            ClockWidgetKt.drawBitmapFit(scope, previous, alpha * (1.0F - shown));
        }
        if (current != null) {
            ClockWidgetKt.drawBitmapFit(scope, current, alpha * shown);
        }
        float dark = P.M_2.v(((Number) veil.b()).floatValue(), 0.0F, 1.0F);
        if (dark > 0.0F) {
            scope.canvas.drawColor(android.graphics.Color.argb(Math.round(dark * 255), 0, 0, 0));
        }
        return H3.n_2.a;
    }
}
