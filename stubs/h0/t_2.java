/*
 * Stand-in for Compose's Color under its minified name. A colour is a long: the ARGB value in the
 * high 32 bits (sRGB), as Compose packs it; a_3 holds the value of a boxed Color.
 */
package h0;

public final class t_2 {
    public static final long a = 0xFF000000L << 32;
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;
    public static final long f = 0L;
    /** Unspecified */
    public static final long g = 16L;

    public final long a_3;

    public t_2(long value) {
        this.a_3 = value;
    }

    public static boolean isSpecified(long color) {
        return color != g;
    }

    /** toArgb */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static long fromArgb(int argb) {
        return ((long) argb & 0xFFFFFFFFL) << 32;
    }

    /** copy(alpha = alpha) */
    public static long c(float alpha, long color) {
        int argb = argb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb((a << 24) | (argb & 0x00FFFFFF));
    }

    /** colorSpace: every color of the stand-in is sRGB */
    public static i0.c_2 g(long color) {
        return i0.q_2.SRGB;
    }

    /** alpha */
    public static float e(long color) {
        return ((argb(color) >>> 24) & 0xFF) / 255f;
    }

    /** blue */
    public static float f(long color) {
        return (argb(color) & 0xFF) / 255f;
    }

    /** green */
    public static float h(long color) {
        return ((argb(color) >> 8) & 0xFF) / 255f;
    }

    /** red */
    public static float i(long color) {
        return ((argb(color) >> 16) & 0xFF) / 255f;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 && ((t_2) o).a_3 == a_3;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a_3);
    }
}
