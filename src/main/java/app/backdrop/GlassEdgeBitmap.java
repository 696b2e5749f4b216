/*
 * Paints a translucent rounded-rectangle edge into a new ARGB_8888 bitmap of width by height. The
 * six constructor values are read only by b(). b() draws a vertical fill gradient and then, when
 * hasStroke is set, a diagonal stroke. It returns the result of GlassPaths.prepareBitmap wrapped
 * in h0.g_2. GlassUtils.glassEdgeBitmap passes an instance to GlassPaths.cached.
 */
package app.backdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/** Renders the gradient fill and the optional edge stroke of a glass edge bitmap. */
public final class GlassEdgeBitmap implements W3.a_2 {
    public final float cornerRadius;
    public final boolean hasStroke;
    public final int height;
    public final boolean isFlat;
    public final float strokeWidth;
    public final int width;

    public GlassEdgeBitmap(float cornerRadius, float strokeWidth, int width, int height, boolean isFlat, boolean hasStroke) {
        this.width = width;
        this.height = height;
        this.isFlat = isFlat;
        this.cornerRadius = cornerRadius;
        this.hasStroke = hasStroke;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object b() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int i = this.width;
        int i2 = this.height;
        Bitmap bitmap = Bitmap.createBitmap(i, i2, config);
        Canvas canvas = new Canvas(bitmap);
        boolean z = this.isFlat;
        float f = this.cornerRadius;
        float f2 = (float) i2;
        // A non-flat edge extends below the bitmap so its bottom corners are cut off.
        if (!z) {
            f2 += f;
        }
        float f3 = (float) i;
        Path path = GlassPaths.roundedRectPath(new g0.c_2(0.0f, 0.0f, f3, f2), f, 0.0f, 12).a;
        Paint paint = new Paint(1);
        // The fill runs from alphaColor(0.1f) at the top to transparent halfway down f2. CLAMP
        // keeps the lower half fully transparent.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, f2, new int[]{GlassUtils.alphaColor(0.1f), 0}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
        if (this.hasStroke) {
            float f4 = this.strokeWidth;
            // A stroke is centred on its path, so the rectangle is inset by half the stroke width
            // and the radius shrinks by the same amount. Example: width 100, height 40, radius 12,
            // not flat, stroke 2 gives f2 = 52, rect (1, 1, 99, 51) and radius 11.
            float f5 = f4 / 2.0f;
            Path path2 = GlassPaths.roundedRectPath(new g0.c_2(f5, f5, f3 - f5, f2 - f5), f - f5, 0.0f, 12).a;
            Paint paint2 = new Paint(1);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(f4);
            paint2.setShader(new LinearGradient(0.0f, 0.0f, f3, f2, new int[]{GlassUtils.alphaColor(0.55f), GlassUtils.alphaColor(0.1f), GlassUtils.alphaColor(0.06f), GlassUtils.alphaColor(0.3f)}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, Shader.TileMode.CLAMP));
            canvas.drawPath(path2, paint2);
        }
        Bitmap prepared = GlassPaths.prepareBitmap(bitmap);
        return new h0.g_2(prepared);
    }
}
