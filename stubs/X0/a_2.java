/*
 * Stand-in for Compose's FontScaleConverter under its minified name: a converts dp to sp, b sp to
 * dp, for one font scale.
 */
package X0;

public final class a_2 {
    private final float scale;

    public a_2(float scale) {
        this.scale = scale;
    }

    public float a(float dp) {
        return dp / scale;
    }

    public float b(float sp) {
        return sp * scale;
    }
}
