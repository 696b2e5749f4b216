/*
 * Stand-in for Compose's PlatformTypefaces under its minified name: Android typefaces for a
 * generic family by name (r) or the default family (v), at a weight and style (1 italic).
 */
package O0;

import android.graphics.Typeface;

public final class A_2 {
    public Typeface r(z_2 family, x_2 weight, int style) {
        return Typeface.create(family.i, androidStyle(weight, style));
    }

    public Typeface v(x_2 weight, int style) {
        return Typeface.defaultFromStyle(androidStyle(weight, style));
    }

    static int androidStyle(x_2 weight, int style) {
        boolean bold = weight != null && weight.i >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
