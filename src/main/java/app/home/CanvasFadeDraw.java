/*
 * Draw callback for a Canvas. Each call reads alpha and threshold values and then chooses between
 * skipping, a plain fill, or drawing up to two bitmaps with alpha-dependent opacity.
 */
package app.home;

public final class CanvasFadeDraw implements W3.c_2 {
    public final W3.a_2 alphaSource;
    public final W3.a_2 thresholdSource;
    public final float fadeLimit;
    public final h0.g_2 brushFront;
    public final h0.g_2 brushBack;
    public final W3.a_2 progressSource;

    public CanvasFadeDraw(W3.a_2 alphaSource, W3.a_2 thresholdSource, float fadeLimit, h0.g_2 brushFront, h0.g_2 brushBack, W3.a_2 progressSource) {
        this.alphaSource = alphaSource;
        this.thresholdSource = thresholdSource;
        this.fadeLimit = fadeLimit;
        this.brushFront = brushFront;
        this.brushBack = brushBack;
        this.progressSource = progressSource;
    }

    @Override
    public final Object a(Object scope) {
        j0.d_2 drawScope = (j0.d_2) scope;
        X3.j_2.e("$this$Canvas", drawScope);
        float alpha = ((Number) this.alphaSource.b()).floatValue();
        W3.a_2 threshold = this.thresholdSource;
        float limit = this.fadeLimit;
        // Drawing is skipped only when alpha is above 0.99 and the threshold is below 0.3×limit.
        // For example, with limit 10 and alpha 1.0, a threshold of 2 draws nothing, while 4 draws.
        if (!(alpha > 0.99f) || !(((Number) threshold.b()).floatValue() < 0.3f * limit)) {
            h0.g_2 front = this.brushFront;
            if (front == null) {
                // With no front brush, only a single fill of h0.t_2.b is drawn, whatever the fade
                // values are.
                e1.b_2.u(drawScope, h0.t_2.b, 0L, 0.0f, 126);
            } else {
                float fade = ClockWidgetKt.computeAlpha(threshold, limit, progressSource);
                // The front layer uses 1−alpha, so alpha 0.2 draws it at 0.8. It is dropped once
                // either alpha or the computed fade passes 0.99.
                if (fade < 0.99f && alpha < 0.99f) {
                    ClockWidgetKt.drawBitmapFit(drawScope, front, 1.0f - alpha);
                }
                h0.g_2 back = this.brushBack;
                // The back layer is drawn after the front one, so it sits on top, at opacity fade.
                // It is skipped when the fade is 0.01 or lower.
                if (back != null && fade > 0.01f) {
                    ClockWidgetKt.drawBitmapFit(drawScope, back, fade);
                }
            }
        }
        return H3.n_2.a;
    }
}
