/*
 * Stand-in for Compose's GraphicsLayerScope under the invented name some layer blocks cast their
 * receiver to: h0.N_2 (the scope a0.Spec hands to graphicsLayer blocks) is one. graphicsDensity is
 * the scope's density.
 */
package app.graphics;

public abstract class DrawScope {
    public final W0.c_2 graphicsDensity;

    protected DrawScope(W0.c_2 density) {
        this.graphicsDensity = density;
    }

    public abstract void setAlpha(float alpha);

    public abstract void setTranslationX(float translationX);

    /** compositingStrategy (2: offscreen); the View draws the same either way. */
    public void setLayerType(int strategy) {
    }

    public void setLayerMode(int strategy) {
        setLayerType(strategy);
    }

    public void setCompositingStrategy(int strategy) {
        setLayerType(strategy);
    }
}
