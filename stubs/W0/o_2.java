/*
 * Stand-in for Compose's TextUnit under its minified name: a long with the unit type in bits 32..39
 * (0x1_0000_0000 sp, 0x2_0000_0000 em) and the float value in the low 32 bits.
 */
package W0;

public final class o_2 {
    public static final long SP = 0x100000000L;
    public static final long EM = 0x200000000L;
    /** Unspecified */
    public static final long UNSPECIFIED = 0x7FC00000L;

    public final long a;

    public o_2(long packed) {
        this.a = packed;
    }

    public static long pack(float value, long type) {
        return type | ((long) Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** getRawType */
    public static long b(long packed) {
        return packed & 0xFF00000000L;
    }

    /** getValue */
    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
