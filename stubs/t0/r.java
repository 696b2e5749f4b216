/*
 * Stand-in for Compose's pointer change helpers under their minified name: g is positionChange
 * (the move since the last event; nothing when consumed, unless consumed changes count).
 */
package t0;

public final class r {
    public static long g(s_2 change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float dy = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(dx) << 32) | ((long) Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }
}
