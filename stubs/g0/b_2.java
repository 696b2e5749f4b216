/*
 * Stand-in for Compose's Offset (boxed) under its minified name: a holds the packed floats.
 */
package g0;

public final class b_2 {
    /** Offset.Zero */
    public static final b_2 Zero = new b_2(0L);

    public final long a;

    public b_2(long packed) {
        this.a = packed;
    }

    /** copy(x or y) */
    public static long a(long offset, float value, int mask) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return c_2.pack((mask & 1) != 0 ? x : value, (mask & 2) != 0 ? y : value);
    }

    /** plus */
    public static long e(long a, long b) {
        return c_2.pack(Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32)),
                Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b));
    }

    /** toString */
    public static String h(long offset) {
        return "Offset(" + Float.intBitsToFloat((int) (offset >> 32)) + ", " + Float.intBitsToFloat((int) offset) + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a == a;
    }

    @Override
    public String toString() {
        return h(a);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
