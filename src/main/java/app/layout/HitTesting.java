/*
 * Whether a dropped tile is over a slot: a packed point (x high, y low) against the slot's packed
 * top-left and size, widened by a padding on every side so that a drop just beside the slot still
 * counts. hitPadding is that padding in dp, for the callers to turn into pixels. overlap tells how
 * much of a slot a dragged tile covers, the tile scaled about its centre (lifted tiles are drawn
 * larger): 0 none, 1 all.
 */
package app.layout;

public final class HitTesting {
    public static final float hitPadding = 12;

    private HitTesting() {
    }

    public static float overlap(long tileTopLeft, long slotTopLeft, float width, float height, float scale) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        float cx = Float.intBitsToFloat((int) (tileTopLeft >> 32)) + width / 2;
        float cy = Float.intBitsToFloat((int) tileTopLeft) + height / 2;
        float left = cx - width * scale / 2;
        float top = cy - height * scale / 2;
        float slotLeft = Float.intBitsToFloat((int) (slotTopLeft >> 32));
        float slotTop = Float.intBitsToFloat((int) slotTopLeft);
        float w = Math.min(left + width * scale, slotLeft + width) - Math.max(left, slotLeft);
        float h = Math.min(top + height * scale, slotTop + height) - Math.max(top, slotTop);
        return w <= 0 || h <= 0 ? 0 : w * h / (width * height);
    }

    public static boolean contains(long point, long topLeft, float width, float height, float padding) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        return x >= left - padding && x <= left + width + padding && y >= top - padding && y <= top + height + padding;
    }
}
