/*
 * Stand-in for Compose's Offset (boxed) under the invented name the backdrop code uses: packedValue
 * holds x (high 32 bits) and y (low 32 bits) as float bits; b is equals of two packed values. The
 * minified g0.b_2 extends it, so an Offset state reads under either name.
 */
package app.geometry;

public class Offset {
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
