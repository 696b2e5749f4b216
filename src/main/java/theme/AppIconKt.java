/*
 * Draws an icon as a composable: its glyph in the tint at the given size (see
 * app.theme.StatusBanner).
 */
package theme;

public final class AppIconKt {
    private AppIconKt() {
    }

    public static void AppIcon(Object icon, long tint, float size, a0.p_2 modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        app.theme.StatusBanner.Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }
}
