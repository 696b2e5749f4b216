/*
 * Paints one of two accent-coloured figures whose coordinates are all fixed fractions of the
 * canvas width or height, so the figure scales with the canvas. $dark picks the figure. Each point
 * or size pair is packed into a long, with the first float's raw bits in the high 32 bits and the
 * second's in the low 32.
 */
package app.quiz3;

public final class BackgroundPainter implements W3.c_2 {
    public final boolean $dark;
    public final long $accent;

    public BackgroundPainter(long $accent, boolean $dark) {
        this.$dark = $dark;
        this.$accent = $accent;
    }

    @Override
    public final Object a(Object p1) {
        j0.d_2 drawScope = (j0.d_2) p1;
        X3.j_2.e("$this$Canvas", drawScope);
        // drawScope.d() is unpacked the same way, with width from the high 32 bits and height from
        // the low 32.
        float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));
        boolean dark = this.$dark;
        long accent = this.$accent;
        if (dark) {
            // rounded square
            long topLeft = (long) Float.floatToRawIntBits(width * 0.18F) << 32
                    | Float.floatToRawIntBits(0.18F * height) & 0xffffffffL;
            long size = (long) Float.floatToRawIntBits(width * 0.64F) << 32
                    | Float.floatToRawIntBits(height * 0.64F) & 0xffffffffL;
            // For a 100 by 50 canvas, topLeft packs (18, 9), size packs (64, 32) and radius is 12,
            // used for both halves of the packed radius. Since 0.18 + 0.64 + 0.18 = 1, the inset
            // is equal on both sides.
            float radius = width * 0.12F;
            e1.b_2.w(drawScope, accent, topLeft, size,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                    null, 240);
        } else {
            // speaker outline followed by two sound-wave arcs
            h0.k_2 select = h0.m_2.a();
            // For a 100 by 100 canvas the path visits (11, 39), (34, 39), (54, 23), (54, 77), (34,
            // 61) and (11, 61) before select.a().
            float left = 0.11F * width;
            float upper = 0.39F * height;
            select.e(left, upper);
            float middle = 0.34F * width;
            select.d(middle, upper);
            float right = 0.54F * width;
            select.d(right, 0.23F * height);
            select.d(right, 0.77F * height);
            float lower = 0.61F * height;
            select.d(middle, lower);
            select.d(left, lower);
            select.a();
            e1.b_2.s(drawScope, select, accent, null, 60);
            // Both R calls share the accent colour, the values -55 and 110, and a stroke of 7.5 at
            // width 100. On a 100 by 100 canvas the second call's packed pairs are (63, 24) and
            // (31, 52), against (55, 32) and (22, 36) for the first.
            float strokeWidth = width * 0.075F;
            drawScope.R(accent, -55.0F, 110.0F,
                    (long) Float.floatToRawIntBits(0.55F * width) << 32
                    | Float.floatToRawIntBits(0.32F * height) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(0.22F * width) << 32
                    | Float.floatToRawIntBits(0.36F * height) & 0xffffffffL,
                    new j0.g_2(strokeWidth, 0.0F, 1, 0, 26));
            long iteration = (long) Float.floatToRawIntBits(0.63F * width) << 32
                    | Float.floatToRawIntBits(0.24F * height) & 0xffffffffL;
            long width4 = Float.floatToRawIntBits(width * 0.31F);
            drawScope.R(accent, -55.0F, 110.0F, iteration,
                    Float.floatToRawIntBits(height * 0.52F) & 0xffffffffL | width4 << 32,
                    new j0.g_2(strokeWidth, 0.0F, 1, 0, 26));
        }
        return H3.n_2.a;
    }
}
