/*
 * Stand-in for Compose's DrawScope under the name some files import (j0.d_2 is one); it is the
 * app.drawing.DrawScope of the home tiles.
 */
package j0;

public abstract class DrawScope extends app.drawing.DrawScope {
    /** size, packed width and height */
    public abstract long d();

    /** center: the middle of size, packed the same way */
    public long getCenter() {
        long size = d();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
