/*
 * Graphics-layer block that hands layerScope.a the product of two factors. One factor comes from 1
 * minus progress. The other is 1 minus alphaSource over range times 1.6. Each value is passed
 * through P.M_2.v with bounds 0 and 1, and kind 0 and the default branch compute the same value.
 */
package app.home;

public final class GraphicsLayerAlphaBlock implements W3.c_2 {

    public final int kind;
    public final m.c_2 alphaSource;
    public final float range;
    public final m.c_2 progress;

    public GraphicsLayerAlphaBlock(m.c_2 alphaSource, float range, m.c_2 progress, int i) {
        kind = i;
        this.alphaSource = alphaSource;
        this.range = range;
        this.progress = progress;
    }

    @Override
    public final Object a(Object obj) {
        H3.n_2 unit = H3.n_2.a;
        switch (this.kind) {
            case 0:
                app.graphics.N_2 layerScope = (app.graphics.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", layerScope);
                float fraction = ((Number) this.alphaSource.e()).floatValue() / this.range;
                // Example: alphaSource at half of range passes 0.5 * 1.6 = 0.8 to P.M_2.v, and
                // progress 0.25 passes 0.75. If both come back unchanged, the product is 0.75 * (1
                // - 0.8) = 0.15.
                float fade = 1.0f - P.M_2.v(fraction * 1.6f, 0.0f, 1.0f);
                layerScope.a(P.M_2.v(1.0f - ((Number) this.progress.e()).floatValue(), 0.0f, 1.0f) * fade);
                break;
            default:
                app.graphics.N_2 layerScope2 = (app.graphics.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", layerScope2);
                layerScope2.a(P.M_2.v(1.0f - ((Number) this.progress.e()).floatValue(), 0.0f, 1.0f) * (1.0f - P.M_2.v(1.6f * (((Number) this.alphaSource.e()).floatValue() / this.range), 0.0f, 1.0f)));
                break;
        }
        return unit;
    }
}
