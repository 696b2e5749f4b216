/*
 * Graphics layer of the clock panel over the backdrop: the panel fades out as the backdrop's
 * progress (from the provider, times scale) grows, fully shown at 0 and gone at 1.
 */
package backdrop;

public final class BackdropLayer implements W3.c_2 {
    public final W3.a_2 provider;
    public final float scale;

    public BackdropLayer(W3.a_2 provider, float scale, int kind) {
        this.provider = provider;
        this.scale = scale;
    }

    @Override
    public final Object a(Object scope) {
        h0.N_2 layer = (h0.N_2) scope;
        float progress = ((Number) provider.b()).floatValue() * scale;
        layer.a(1.0F - Math.max(0.0F, Math.min(1.0F, progress)));
        return H3.n_2.a;
    }
}
