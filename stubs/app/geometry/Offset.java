/*
 * Stand-in for Compose's Offset (boxed) under the invented name the backdrop code uses: packedValue
 * holds x (high 32 bits) and y (low 32 bits) as float bits; b is equals of two packed values.
 */
package app.geometry;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** equals of two packed offsets */
    public static boolean b(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Offset && ((Offset) o).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
