/*
 * The launcher's dialog dimensions in dp.
 */
package app.theme;

public final class Dimens {
    public static final float DialogHorizontalPadding = 24;
    public static final float dialogMargin = 32;
    public static final float dialogMaxWidth = 560;
    public static final float horizontalPadding = 24;
    /** How far above or below a row of tiles a dragged finger still counts as on the row. */
    public static final W0.f_2 RowHitSlop = new W0.f_2(24);

    private Dimens() {
    }
}
