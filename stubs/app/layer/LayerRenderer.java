/*
 * Stand-in for Compose's GraphicsLayerImpl under the invented name the backdrop code uses: the
 * layer's compositing strategy (1: offscreen, drawn into its own buffer first).
 */
package app.layer;

public final class LayerRenderer {
    private int compositingStrategy;

    public int getCompositingStrategy() {
        return compositingStrategy;
    }

    public void setCompositingStrategy(int strategy) {
        this.compositingStrategy = strategy;
    }
}
