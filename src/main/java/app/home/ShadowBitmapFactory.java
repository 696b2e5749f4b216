/*
 * Renders a framed outline for a width x height shape into a larger bitmap and returns it with its
 * margin in a BrushScale. The canvas is shifted by the margin so the outermost stroke still fits
 * inside the bitmap. Three concentric outlines from TileUi.outlinePath are drawn in order. The
 * first is a wide outer stroke at shadowOffset, the second is the main stroke with a diagonal
 * three-stop gradient at strokeOffset, and the third is a thinner stroke just inside the main one.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.backdrop.PathBuilder;

public final class ShadowBitmapFactory implements W3.a_2 {
    public final float inset;
    public final float strokeWidth;
    public final float shadowRadius;
    public final int width;
    public final int height;
    public final float cornerRadius;

    public ShadowBitmapFactory(float inset, float strokeWidth, float shadowRadius, float cornerRadius, int width,
            int height) {
        this.inset = inset;
        this.strokeWidth = strokeWidth;
        this.shadowRadius = shadowRadius;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object b() {
        float two = 2;
        float strokeWidth = this.strokeWidth;
        float halfStroke = strokeWidth / two;
        float inset = this.inset;
        // strokeOffset centres the main stroke one half-width beyond the inset, so its inner edge
        // sits exactly at inset.
        float strokeOffset = inset + halfStroke;
        float shadowRadius = this.shadowRadius;
        // Places the outer stroke's path one shadowRadius past the main stroke's outer edge.
        float shadowOffset = inset + strokeWidth + shadowRadius;
        // Margin around the shape so the shadow is not clipped.
        float margin = (float) Math.ceil(shadowOffset + shadowRadius + 1.0F);
        // For example, inset 2, stroke 4 and shadow 3 give strokeOffset 4, shadowOffset 9 and
        // margin ceil(9 + 3 + 1) = 13. The padding is then 26, so a 100x60 shape gets a 126x86
        // bitmap.
        int padding = (int) margin * 2;
        int width = this.width;
        int height = this.height;
        Bitmap bitmap = Bitmap.createBitmap(width + padding, padding + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // After this shift, the shape's own origin lies margin pixels in from the bitmap's
        // top-left corner, which is why the margin is returned alongside the image.
        canvas.translate(margin, margin);
        float cornerRadius = this.cornerRadius;
        // Drawn first so the later strokes paint over it. Its stroke is twice shadowRadius wide.
        canvas.drawPath(TileUi.ringPath(width, height, cornerRadius, shadowOffset),
                TileUi.strokePaint(two * shadowRadius, h0.t_2.c(0.3F, h0.t_2.b)));
        Path path = TileUi.ringPath(width, height, cornerRadius, strokeOffset);
        long baseColor = h0.t_2.c;
        Paint paint = TileUi.strokePaint(strokeWidth, baseColor);
        int[] colors = new int[3];
        colors[0] = h0.p_2.u(baseColor);
        colors[1] = h0.p_2.u(h0.t_2.c(0.78F, baseColor));
        float start = -strokeOffset;
        colors[2] = h0.p_2.u(h0.t_2.c(0.94F, baseColor));
        float[] positions = {0.0F, 0.45F, 1.0F};
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // The gradient runs diagonally across the main stroke's full extent, with stops at 0, 0.45
        // and 1. CLAMP holds the end colours beyond that range.
        paint.setShader(new LinearGradient(start, start, width + strokeOffset, height + strokeOffset, colors, positions,
                mode));
        canvas.drawPath(path, paint);
        // The inner path offset is strokeOffset - halfStroke - 0.75 * shadowRadius. With the
        // numbers above that is 4 - 2 - 2.25 = -0.25, so this path sits slightly inside the
        // shape's edge.
        canvas.drawPath(TileUi.ringPath(width, height, cornerRadius, strokeOffset - halfStroke - 0.75F * shadowRadius),
                TileUi.strokePaint(shadowRadius, h0.t_2.c(0.35F, baseColor)));
        Bitmap finished = PathBuilder.prepare(bitmap);
        h0.g_2 image = new h0.g_2(finished);
        // The caller receives the margin so it can line the enlarged image up with the shape.
        return new BrushScale(image, margin);
    }
}
