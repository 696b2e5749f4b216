/*
 * Stand-in for Compose's DrawScope drawing calls under the invented name the backdrop code uses
 * (the $default forms: the last int says which arguments were left out). drawImage draws an image
 * into a destination rectangle (the scope's whole area when no size is given), drawRect fills a
 * rectangle with a brush; both with an alpha, a colour filter and a blend mode (5 SrcIn, 9 SrcAtop,
 * else SrcOver), on the draw scope's Canvas.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.graphics.AndroidImageBitmap;
import app.graphics.BitmapConverter;
import app.graphics.Brush;

public final class ComposeRuntime {
    public static void drawImage(j0.d_2 scope, AndroidImageBitmap image, long srcOffset, long srcSize, long dstOffset,
            long dstSize, float alpha, h0.v_2 colorFilter, int blendMode, int defaults) {
        if (image == null) return;
        Paint paint = paint((defaults & 0x20) != 0 ? 1f : alpha, colorFilter, blendMode);
        scope.canvas.drawBitmap(BitmapConverter.toAndroidBitmap(image), null, rect(scope, dstOffset, dstSize), paint);
    }

    public static void drawRect(j0.d_2 scope, Brush brush, long topLeft, long size, float alpha, Object style,
            h0.v_2 colorFilter, int blendMode, int defaults) {
        Paint paint = paint((defaults & 0x8) != 0 ? 1f : alpha, colorFilter, blendMode);
        if (brush != null) brush.applyTo(paint);
        scope.canvas.drawRect(rect(scope, topLeft, size), paint);
    }

    private static Paint paint(float alpha, h0.v_2 colorFilter, int blendMode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        if (colorFilter != null) paint.setColorFilter(colorFilter.a);
        if (blendMode == 5) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        else if (blendMode == 9) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        return paint;
    }

    private static RectF rect(j0.d_2 scope, long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = size == 0L ? scope.width : (float) (int) (size >> 32);
        float height = size == 0L ? scope.height : (float) (int) size;
        return new RectF(left, top, left + width, top + height);
    }
}
