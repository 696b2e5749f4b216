/*
 * High-contrast local (see app.theme.LocalHighContrast) and the dream's display-based scale: large
 * TV displays (density under 2) are drawn one and a half times up.
 */
package theme;

import android.util.DisplayMetrics;

public final class LocalHighContrast {
    public static final O.B_2 local = app.theme.LocalHighContrast.local;

    private LocalHighContrast() {
    }

    public static float dpiScaleUp(DisplayMetrics metrics) {
        return metrics.density < 2f ? 1.5f : 1f;
    }
}
