/*
 * Stand-in for Compose's DpSize under its minified name: width in the high 32 bits, height in the
 * low 32 bits (float bits); a holds a boxed value.
 */
package W0;

public final class h_2 {
    public final long a;

    public h_2(long value) {
        this.a = value;
    }

    /** height */
    public static float a(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** width */
    public static float b(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
