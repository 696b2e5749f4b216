/*
 * Stand-in for Compose's DrawScope drawing calls under the invented name the home tiles use (the
 * $default forms: the last int says which arguments were left out), on the View's Canvas:
 * drawCircle, drawPath with a colour or with a brush, drawImage, and the restores that end an
 * inlined clipPath { } or withTransform { } when its block throws.
 */
package app.compose;

import android.graphics.Paint;

import app.drawing.DrawScope;

public final class ComposeRuntime {
    /** drawCircle(color, radius, center, alpha, style, colorFilter, blendMode) */
    public static void drawCircleFill(DrawScope scope, long color, float radius, long center, Object style, int mask) {
        long size = scope.size();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        long c = (mask & 4) != 0 ? scope.center() : center;
        float r = (mask & 2) != 0 ? Math.min(width, height) / 2 : radius;
        Object s = (mask & 16) != 0 ? null : style;
        scope.nativeCanvas().drawCircle(Float.intBitsToFloat((int) (c >> 32)), Float.intBitsToFloat((int) c), r,
                DrawScope.strokePaint(color, s));
    }

    /** drawPath(path, color, alpha, style, colorFilter, blendMode) */
    public static void drawPathFill(DrawScope scope, h0.k_2 path, long color, Object style, int mask) {
        scope.nativeCanvas().drawPath(path.a, DrawScope.strokePaint(color, (mask & 8) != 0 ? null : style));
    }

    /** drawPath(path, brush, alpha, style, colorFilter, blendMode) */
    public static void drawPathBrush(DrawScope scope, h0.k_2 path, app.graphics.Brush brush, float alpha, Object style, int mask) {
        Paint paint = DrawScope.strokePaint(h0.t_2.b, (mask & 8) != 0 ? null : style);
        if (brush != null) {
            brush.applyTo(paint);
        }
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, (mask & 4) != 0 ? 1f : alpha)) * 255f));
        scope.nativeCanvas().drawPath(path.a, paint);
    }

    /** the end of an inlined clipPath { } whose block threw: restore the canvas and the size */
    public static void restoreCanvas(app.canvas.Canvas2 canvas, long savedSize) {
        canvas.getDrawContext().end();
        canvas.restore(savedSize);
    }

    /** drawImage(image, topLeft, alpha, style, colorFilter, blendMode) */
    public static void drawImage(app.node.DrawScope scope, app.graphics.AccountResult image, long topLeft,
            app.graphics.PaintBlock colorFilter, int mask) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if ((mask & 16) == 0 && colorFilter != null) {
            paint.setColorFilter(colorFilter.a);
        }
        long at = (mask & 2) != 0 ? 0L : topLeft;
        scope.canvasDrawScope.drawContext.getCanvas().drawBitmap(image.a, Float.intBitsToFloat((int) (at >> 32)),
                Float.intBitsToFloat((int) at), paint);
    }

    /** the end of a withTransform { } whose block threw: restore the canvas */
    public static void restoreCanvas(app.drawing.CanvasWithPaints context, long savedSize) {
        context.getCanvas().restore();
    }
}
