/*
 * Stand-in for a minified class of Compose graphics top-level functions: Color(...) builders,
 * toArgb, ImageBitmap(), Canvas(ImageBitmap), Paint(), TransformOrigin and RectangleShape (a).
 */
package h0;


public final class p_2 {
    /** RectangleShape */
    public static final B.d_2 a = new B.d_2(0f, 0, false);

    /** Color(argb: Int) */
    public static long c(int argb) {
        return t_2.fromArgb(argb);
    }

    /** Color(red, green, blue, alpha) */
    public static long d(int red, int green, int blue, int alpha) {
        return t_2.fromArgb(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** Color(argb: Long) */
    public static long e(long argb) {
        return t_2.fromArgb((int) argb);
    }

    /** Paint() */
    public static i_2 g() {
        return new i_2();
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY) */
    public static long h(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** toArgb */
    public static int u(long color) {
        return t_2.argb(color);
    }
}
