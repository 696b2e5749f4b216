/*
 * Draws the study round's timer ring: a faint full circle and, over it, the arc of progress (0..1,
 * clockwise from the top) in the ring color.
 */
package app.timer;

public final class TimerRingDraw implements W3.c_2 {
    public final float progress;
    public final long ringColor;

    public TimerRingDraw(float progress, long ringColor) {
        this.progress = progress;
        this.ringColor = ringColor;
    }

    @Override
    public final Object a(Object scope) {
        j0.d_2 drawScope = (j0.d_2) scope;
        float stroke = drawScope.B(6);
        float width = Float.intBitsToFloat((int) (drawScope.d() >> 32)) - stroke;
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - stroke;
        long topLeft = (long) Float.floatToRawIntBits(stroke / 2) << 32 | Float.floatToRawIntBits(stroke / 2) & 0xffffffffL;
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        drawScope.R(h0.t_2.c(0.2F, ringColor), 0.0F, 360.0F, topLeft, size, new j0.g_2(stroke, 0.0F, 1, 0, 26));
        drawScope.R(ringColor, -90.0F, 360.0F * progress, topLeft, size, new j0.g_2(stroke, 0.0F, 1, 0, 26));
        return H3.n_2.a;
    }
}
