/*
 * Draws an icon as a composable: its glyph in the tint at the given size (see
 * app.theme.StatusBanner).
 */
package app.theme;

public final class GuardIconKt {
    private GuardIconKt() {
    }

    public static void GuardIconImage(Object icon, long tint, float size, a0.p_2 modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        app.theme.StatusBanner.Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }
}
