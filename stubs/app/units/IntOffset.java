/*
 * Stand-in for Compose's IntOffset (boxed) under the invented name the offset lambdas return:
 * packedValue holds x in the high 32 bits and y in the low 32 bits; it is a W0.j_2, so readers of
 * the minified IntOffset take it as well.
 */
package app.units;

public final class IntOffset extends W0.j_2 {
    public final long packedValue;

    public IntOffset(long packedValue) {
        super(packedValue);
        this.packedValue = packedValue;
    }

    /** minus of two packed offsets */
    public static long minus(long a, long b) {
        return ((long) ((int) (a >> 32) - (int) (b >> 32)) << 32) | (((int) a - (int) b) & 0xFFFFFFFFL);
    }
}
