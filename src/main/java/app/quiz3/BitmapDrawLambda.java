/*
 * The draw block a glass rim's drawWithCache builds: the edge bitmap (rendered for the area's
 * width and height) goes over the area, then a rim of the given width is stroked along its edge
 * with the gradient brush. kind tells the rims apart (1: the home's panels).
 */
package app.quiz3;

import android.graphics.Paint;

public final class BitmapDrawLambda implements W3.c_2 {
    public final app.graphics.E_2 brush;
    public final float strokeWidth;
    public final h0.g_2 bitmap;
    public final int width;
    public final int height;

    public BitmapDrawLambda(app.graphics.E_2 brush, float strokeWidth, h0.g_2 bitmap, int width, int height, int kind) {
        this.brush = brush;
        this.strokeWidth = strokeWidth;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object a(Object receiver) {
        j0.d_2 scope = (j0.d_2) receiver;
        scope.canvas.drawBitmap(this.bitmap.a, 0f, 0f, null);
        Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(this.strokeWidth);
        rim.setShader(this.brush.shader(this.height));
        float half = this.strokeWidth / 2f;
        scope.canvas.drawRect(half, half, this.width - half, this.height - half, rim);
        return H3.n_2.a;
    }
}
