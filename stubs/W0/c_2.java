/*
 * Stand-in for Compose's Density under its minified name: dp and sp to pixels and back. It is
 * the app.units.Density that offset lambdas receive, and the Density of the Kotlin code.
 */
package W0;

public class c_2 implements app.units.Density, androidx.compose.ui.unit.Density {
    public final float density;
    public final float fontScale;

    public c_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public static c_2 of(android.content.Context context) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        return new c_2(m.density, context.getResources().getConfiguration().fontScale);
    }

    /** density */
    public float c() {
        return density;
    }

    /** fontScale */
    public float o() {
        return fontScale;
    }

    /** Dp.toPx */
    public float B(float dp) {
        return dp * density;
    }

    public float B(int dp) {
        return dp * density;
    }

    /** TextUnit.toDp */
    public float K(long sp) {
        return o_2.c(sp) * fontScale;
    }

    /** Float.toDp (pixels to dp) */
    public float o0(float px) {
        return px / density;
    }

    /** Int.toDp */
    public float o0(int px) {
        return px / density;
    }

    /** density, under the name some layer blocks read */
    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }
}
