/*
 * The launcher's dialog dimensions in dp.
 */
package app.theme;

public final class Dimens {
    public static final float DialogHorizontalPadding = 24;
    public static final float dialogMargin = 32;
    public static final float dialogMaxWidth = 560;
    public static final float horizontalPadding = 24;

    private Dimens() {
    }
}
