/*
 * Canvas draw blocks of the kids dock's search field in one colour, chosen by kind. Kind 5 is the
 * field's leading search glyph (the 18-unit mark before the "search" placeholder): a ring with a
 * handle to the lower right. Kind 6 is the glyph inside the clear button: a cross corner to corner.
 * Both are stroked 2 units wide.
 */
package C;

public final class e_2 implements W3.c_2 {
    public final long color;
    public final int kind;

    public e_2(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    private static long point(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public final Object a(Object arg) {
        j0.d_2 scope = (j0.d_2) arg;
        float w = scope.width;
        float h = scope.height;
        float stroke = scope.B(2);
        switch (kind) {
            case 5: {
                float r = Math.min(w, h) * 0.3f;
                float cx = w * 0.42f;
                float cy = h * 0.42f;
                scope.R(color, 0f, 360f, point(cx - r, cy - r), point(2 * r, 2 * r),
                        new j0.g_2(stroke, 4f, 0, 0, 30));
                scope.d0(color, point(cx + r * 0.72f, cy + r * 0.72f), point(w * 0.92f, h * 0.92f), stroke);
                break;
            }
            default:
                scope.d0(color, point(0f, 0f), point(w, h), stroke);
                scope.d0(color, point(w, 0f), point(0f, h), stroke);
                break;
        }
        return H3.n_2.a;
    }
}
