/*
 * Draws an icon as a composable: its glyph in the tint at the given size (see
 * app.theme.StatusBanner).
 */
package app.theme;

public final class IconViews {
    private IconViews() {
    }

    public static void Icon(Object icon, long tint, float size, a0.p_2 modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        StatusBanner.Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }

    public static void icon(Object icon, long tint, float size, a0.p_2 modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        StatusBanner.Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }
}
