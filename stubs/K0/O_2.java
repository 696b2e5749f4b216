/*
 * Stand-in for Compose's TextRange (boxed) under its minified name: a holds the packed range
 * (start << 32 | end, as K0.F_2.b packs it); b is TextRange.Zero, and the static helpers read a
 * packed range: b equals, c collapsed, e max.
 */
package K0;

public final class O_2 {
    /** TextRange.Zero */
    public static final long b = 0L;
    /** the Companion, which the callers read and drop */
    public static final int c = 0;

    public final long a;

    public O_2(long packed) {
        this.a = packed;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    /** equals of two packed ranges */
    public static boolean b(long x, long y) {
        return x == y;
    }

    /** collapsed */
    public static boolean c(long range) {
        return start(range) == end(range);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof O_2 && ((O_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "TextRange(" + start(a) + ", " + end(a) + ')';
    }
}
