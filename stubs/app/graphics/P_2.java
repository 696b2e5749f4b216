/*
 * Stand-in for Compose's Shadow (of a text style) under an invented minified name, made from a
 * colour, an offset (packed floats, x high) and a blur radius; the constructor with a mask leaves
 * the offset at zero (bit 2). TextViews draw without it, so it keeps none of them.
 */
package app.graphics;

public final class P_2 {
    public P_2(float blurRadius, long color, long offset) {
    }

    public P_2(long color, float blurRadius, int mask) {
        this(blurRadius, color, 0L);
    }
}
