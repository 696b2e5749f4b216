/*
 * Whether a dropped tile is over a slot: a packed point (x high, y low) against the slot's packed
 * top-left and size, widened by a padding on every side so that a drop just beside the slot still
 * counts. hitPadding is that padding in dp, for the callers to turn into pixels.
 */
package app.layout;

public final class HitTesting {
    public static final float hitPadding = 12;

    private HitTesting() {
    }

    public static boolean contains(long point, long topLeft, float width, float height, float padding) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        return x >= left - padding && x <= left + width + padding && y >= top - padding && y <= top + height + padding;
    }
}
