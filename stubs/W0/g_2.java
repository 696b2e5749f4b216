/*
 * Stand-in for Compose's DpOffset (boxed) under its minified name: a holds the packed value.
 */
package W0;

public final class g_2 {
    public final long a;

    public g_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    /** x */
    public static float a(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** y */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
