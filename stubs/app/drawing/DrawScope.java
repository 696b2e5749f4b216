/*
 * Stand-in for Compose's DrawScope under the invented name the home tiles' Canvas blocks use (j0's
 * DrawScope extends it): the size and centre as packed floats, the draw context (app.canvas.Canvas2)
 * and the drawing calls the tiles make, on the View's Canvas: drawLine, drawSegment (an oval in a
 * box) and drawDashed (an arc in a box with a stroke).
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class DrawScope {
    /** size, packed width and height */
    public abstract long d();

    /** the Android Canvas of the View being drawn */
    public abstract Canvas nativeCanvas();

    /** pixels per dp */
    public abstract float densityValue();

    public long size() {
        return d();
    }

    public long center() {
        long size = d();
        return packPoint(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }

    public float toPx(float dp) {
        return dp * densityValue();
    }

    public app.canvas.Canvas2 getCanvas() {
        return new app.canvas.Canvas2(nativeCanvas(), d());
    }

    public void drawLine(long color, long start, long end, float strokeWidth) {
        Paint p = strokePaint(color, null);
        p.setStrokeWidth(strokeWidth);
        nativeCanvas().drawLine(px(start), py(start), px(end), py(end), p);
    }

    /** drawOval(color, topLeft, size) */
    public void drawSegment(long color, long topLeft, long size) {
        nativeCanvas().drawOval(px(topLeft), py(topLeft), px(topLeft) + px(size), py(topLeft) + py(size), strokePaint(color, null));
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style) */
    public void drawDashed(long color, float startAngle, float sweepAngle, long topLeft, long size, Object style) {
        nativeCanvas().drawArc(px(topLeft), py(topLeft), px(topLeft) + px(size), py(topLeft) + py(size), startAngle, sweepAngle,
                false, strokePaint(color, style));
    }

    /** A Paint for a colour and a draw style (fill, or a j0.g_2 stroke with round caps when asked). */
    public static Paint strokePaint(long color, Object style) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(h0.t_2.argb(color));
        if (style instanceof j0.g_2) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(((j0.g_2) style).a);
            if (style instanceof Stroke && ((Stroke) style).cap == 1) {
                p.setStrokeCap(Paint.Cap.ROUND);
            }
        }
        return p;
    }

    private static long packPoint(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float px(long p) {
        return Float.intBitsToFloat((int) (p >> 32));
    }

    private static float py(long p) {
        return Float.intBitsToFloat((int) p);
    }
}
