/*
 * Stand-in for Compose's IntSize (boxed) under its minified name: a holds the packed value.
 */
package W0;

public final class l_2 {
    public final long a;

    public l_2(long packed) {
        this.a = packed;
    }

    /** width, as Kotlin code reads it */
    public int getWidth() {
        return (int) (a >> 32);
    }

    /** height, as Kotlin code reads it */
    public int getHeight() {
        return (int) a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && ((l_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    /** equals of two packed sizes */
    public static boolean a(long x, long y) {
        return x == y;
    }
}
