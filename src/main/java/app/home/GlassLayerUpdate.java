/*
 * Restart lambda of ClockWidgetKt.drawGlassLayer: keeps the call's arguments and replays the call
 * with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.home;

public final class GlassLayerUpdate implements W3.e_2 {
    public final h0.g_2 art;
    public final h0.g_2 ambient;
    public final h0.g_2 icon;
    public final String hint;
    public final W3.a_2 heroChipAlpha;
    public final float camera;
    public final W3.a_2 heroAlpha;
    public final W3.a_2 heroScale;
    public final W3.a_2 onClick;
    public final int changed;

    public GlassLayerUpdate(h0.g_2 art, h0.g_2 ambient, h0.g_2 icon, String hint, W3.a_2 heroChipAlpha, float camera,
            W3.a_2 heroAlpha, W3.a_2 heroScale, W3.a_2 onClick, int changed) {
        this.art = art;
        this.ambient = ambient;
        this.icon = icon;
        this.hint = hint;
        this.heroChipAlpha = heroChipAlpha;
        this.camera = camera;
        this.heroAlpha = heroAlpha;
        this.heroScale = heroScale;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockWidgetKt.drawGlassLayer(art, ambient, icon, hint, heroChipAlpha, camera, heroAlpha, heroScale, onClick,
                (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
