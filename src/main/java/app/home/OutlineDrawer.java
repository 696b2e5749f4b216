/*
 * Draws one image onto a canvas at an alpha computed by ClockWidgetKt.computeAlpha from
 * fillProgress, strokeWidth and strokeProgress. Nothing is drawn when that alpha is below 0.01;
 * for example, 0.005 is skipped and 0.02 draws. fillBrush is used when ClockWidgetKt.isVisible
 * accepts brushState, clipProgress and clipLimit; otherwise strokeBrush is used.
 */
package app.home;

public final class OutlineDrawer implements W3.c_2 {
    public final h0.g_2 fillBrush;
    public final h0.g_2 strokeBrush;
    public final W3.a_2 fillProgress;
    public final float strokeWidth;
    public final W3.a_2 strokeProgress;
    public final h0.g_2 brushState;
    public final W3.a_2 clipProgress;
    public final W3.a_2 clipLimit;

    public OutlineDrawer(h0.g_2 fillBrush, h0.g_2 strokeBrush, W3.a_2 fillProgress, float strokeWidth, W3.a_2 strokeProgress, h0.g_2 brushState, W3.a_2 clipProgress, W3.a_2 clipLimit) {
        this.fillBrush = fillBrush;
        this.strokeBrush = strokeBrush;
        this.fillProgress = fillProgress;
        this.strokeWidth = strokeWidth;
        this.strokeProgress = strokeProgress;
        this.brushState = brushState;
        this.clipProgress = clipProgress;
        this.clipLimit = clipLimit;
    }

    @Override
    public final Object a(Object obj) {
        h0.g_2 image;
        j0.d_2 drawScope = (j0.d_2) obj;
        X3.j_2.e("$this$Canvas", drawScope);
        float alpha = ClockWidgetKt.computeAlpha(this.fillProgress, this.strokeWidth, this.strokeProgress);
        if (!(alpha < 0.01f)) {
            if (ClockWidgetKt.isVisible(this.brushState, this.clipProgress, this.clipLimit)) {
                image = this.fillBrush;
            } else {
                image = null;
            }
            // If fillBrush was chosen but is null, the code still falls back to strokeBrush.
            // Nothing is drawn only when both are null.
            if (image == null) {
                image = this.strokeBrush;
                if (image != null) {
                    ClockWidgetKt.drawBitmapFit(drawScope, image, alpha);
                }
            } else {
                ClockWidgetKt.drawBitmapFit(drawScope, image, alpha);
            }
        }
        return H3.n_2.a;
    }
}
