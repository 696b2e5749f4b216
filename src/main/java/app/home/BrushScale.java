/*
 * Immutable pair of a brush and a float scale.
 */
package app.home;

public final class BrushScale {
    public final h0.g_2 brush;
    public final float scale;

    public BrushScale(h0.g_2 brush, float f) {
        this.brush = brush;
        this.scale = f;
    }
}
