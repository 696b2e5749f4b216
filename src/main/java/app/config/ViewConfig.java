/*
 * The home grid's proportions, in dp: the inset at the start of a row (5% of the screen width), a
 * square tile's side for a number of columns (the row's width less the insets and the gaps between
 * tiles, shared out), the height kept for a tile's label, and a popup's side inset and widest panel.
 */
package app.config;

import app.home.HomeScreenKt;

public final class ViewConfig {
    public static final float labelHeight = 20;
    /** Space a popup keeps clear on each side of the screen. */
    public static final float horizontalInset = 48;
    /** The widest a popup's panel grows on a wide screen. */
    public static final float maxPanelWidth = 920;

    private ViewConfig() {
    }

    public static float startInset(float width) {
        return width * 0.05F;
    }

    public static float cellFraction(float width, float height, int cols) {
        float row = width - 2 * startInset(width);
        return (row - (cols - 1) * HomeScreenKt.tileGap(width, height, cols)) / cols;
    }
}
