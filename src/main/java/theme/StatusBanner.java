/*
 * Draws a status icon as a composable (see app.theme.StatusBanner).
 */
package theme;

public final class StatusBanner {
    private StatusBanner() {
    }

    public static void icon(Object icon, long tint, float size, a0.p_2 modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        app.theme.StatusBanner.Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }
}
