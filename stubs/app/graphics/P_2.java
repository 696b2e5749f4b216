/*
 * Stand-in for Compose's Shadow (of a text style) under an invented minified name: colour, offset
 * (packed floats, x high) and blur radius. The constructor with a mask leaves the offset at zero
 * (bit 2). Text in the stand-in keeps it in its style; TextViews draw without it.
 */
package app.graphics;

public final class P_2 {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public P_2(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public P_2(long color, float blurRadius, int mask) {
        this(blurRadius, color, 0L);
    }
}
