/*
 * Stand-in for Compose's graphics top-level helpers under the invented name the home screen uses:
 * colorOf is Color(0xAARRGGBB) packed as h0.t_2 packs it, defaultShape is RectangleShape.
 */
package app.graphics;

public final class ClickHandler {
    public static final B.d_2 defaultShape = h0.p_2.a;

    public static long colorOf(long argb) {
        return h0.t_2.fromArgb((int) argb);
    }
}
