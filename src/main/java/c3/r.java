/*
 * Canvas draw blocks over one animated value, chosen by kind. Kind 4 is a home tile's focus ring:
 * a white rounded outline around the tile (its corners the tile's, 22.5% of the shorter side),
 * outside the art by the ring spacing, faded in by the ring's grow-in value.
 */
package c3;

public final class r implements W3.c_2 {
    public final O.Q0_2 state;
    public final int kind;

    public r(O.Q0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            default: {
                j0.d_2 scope = (j0.d_2) arg;
                float progress = Math.max(0.0F, Math.min(1.0F, ((Number) state.getValue()).floatValue()));
                int width = Math.round(scope.width);
                int height = Math.round(scope.height);
                if (progress <= 0.0F || width <= 0 || height <= 0) {
                    return H3.n_2.a;
                }
                float stroke = scope.B(app.home.TileUi.strokeDp);
                float spread = scope.B(app.home.TileUi.spacingDp) * progress - stroke / 2;
                float radius = Math.min(width, height) * 0.225F;
                scope.canvas.drawPath(app.home.TileUi.ringPath(width, height, radius, spread),
                        app.home.TileUi.strokePaint(stroke, h0.t_2.c(progress, h0.t_2.c)));
                return H3.n_2.a;
            }
        }
    }
}
