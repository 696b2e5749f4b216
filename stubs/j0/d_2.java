/*
 * Stand-in for Compose's DrawScope under its minified name: the View's Canvas, its size and the
 * density, for the project's draw blocks.
 */
package j0;

import android.graphics.Canvas;
import android.graphics.Paint;

public class d_2 extends DrawScope {
    public final Canvas canvas;
    public final float width;
    public final float height;
    public final float density;
    public final b_2 i;

    public d_2(Canvas canvas, float width, float height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.i = new b_2(this);
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    static float x(long p) {
        return Float.intBitsToFloat((int) (p >> 32));
    }

    static float y(long p) {
        return Float.intBitsToFloat((int) p);
    }

    /** size */
    public long d() {
        return pack(width, height);
    }

    @Override
    public Canvas nativeCanvas() {
        return canvas;
    }

    @Override
    public float densityValue() {
        return density;
    }

    /** Dp.toPx */
    public float B(float dp) {
        return dp * density;
    }

    public float B(int dp) {
        return dp * density;
    }

    /** center: the middle of the draw area, packed x high, y low (GlassAnimationAction's star) */
    public long U() {
        return ((long) Float.floatToRawIntBits(width / 2f) << 32) | (Float.floatToRawIntBits(height / 2f) & 0xFFFFFFFFL);
    }

    /**
     * Always Ltr in this stub, whereas Compose's DrawScope reports the actual layout direction of
     * the content being drawn.
     */
    public W0.m_2 getLayoutDirection() {
        return W0.m_2.Ltr;
    }

    /** drawContext */
    public b_2 H() {
        return i;
    }

    public b_2 getDrawContext() {
        return i;
    }

    public Paint paint(long color, Object style) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(h0.t_2.argb(color));
        // Only a Stroke's width reaches the Paint here; unlike Compose, its miter, cap and join
        // are dropped, so strokes keep Android's default cap and join.
        if (style instanceof g_2) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(((g_2) style).a);
        }
        return p;
    }

    /** drawLine(color, start, end, strokeWidth) */
    public void d0(long color, long start, long end, float strokeWidth) {
        Paint p = paint(color, null);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x(start), y(start), x(end), y(end), p);
    }

    /** drawArc(color, startAngle, sweepAngle, topLeft, size, style) */
    public void R(long color, float startAngle, float sweepAngle, long topLeft, long size, Object style) {
        canvas.drawArc(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), startAngle, sweepAngle,
                false, paint(color, style));
    }
}
