/*
 * Stand-in for Compose's IntOffset (boxed) under its minified name: a holds the packed value.
 */
package W0;

public class j_2 {
    public final long a;

    public j_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && ((j_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    /** IntOffset.minus */
    public static long b(long a, long b) {
        int x = (int) (a >> 32) - (int) (b >> 32);
        int y = (int) a - (int) b;
        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }

    /** IntOffset.plus */
    public static long c(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }
}
