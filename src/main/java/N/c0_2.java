/*
 * Cached draw of the clock aside's time text when effects are on (ClockWidgetKt.drawClockAside,
 * kind 1): once the text is laid out, a soft highlight (ClockWidgetKt.highlightColor) sits behind
 * it, fading out as the aside's fade offset grows; before the first layout nothing is drawn.
 */
package N;

import android.graphics.Paint;

import app.home.ClockWidgetKt;

public final class c0_2 implements W3.c_2 {
    public final W3.a_2 layout;
    public final W3.a_2 fade;

    public c0_2(W3.a_2 layout, W3.a_2 fade, int kind) {
        this.layout = layout;
        this.fade = fade;
    }

    @Override
    public final Object a(Object obj) {
        e0.d_2 cache = (e0.d_2) obj;
        return cache.a((W3.c_2) scope -> {
            j0.d_2 draw = (j0.d_2) scope;
            float alpha = 1.0F - P.M_2.v(((Number) fade.b()).floatValue(), 0.0F, 1.0F);
            if (layout.b() != null && alpha > 0.0F) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(ClockWidgetKt.highlightColor);
                paint.setAlpha(Math.round(paint.getAlpha() * alpha));
                float radius = draw.height / 2;
                draw.canvas.drawRoundRect(0.0F, 0.0F, draw.width, draw.height, radius, radius, paint);
            }
            return H3.n_2.a;
        });
    }
}
