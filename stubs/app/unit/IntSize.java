/*
 * Stand-in for Compose's IntSize (boxed) under the invented name the backdrop code uses:
 * packedValue holds width (high 32 bits) and height (low 32 bits); a is equals of two packed sizes.
 */
package app.unit;

public final class IntSize {
    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /** equals of two packed sizes */
    public static boolean a(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntSize && ((IntSize) o).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
