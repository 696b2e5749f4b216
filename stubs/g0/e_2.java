/*
 * Stand-in for Compose's Size (boxed) under its minified name: a holds width and height as
 * packed floats.
 */
package g0;

public final class e_2 {
    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }

    /** equals of two packed sizes */
    public static boolean a(long size, long other) {
        return size == other;
    }

    /** minDimension */
    public static float b(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
