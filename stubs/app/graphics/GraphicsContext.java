/*
 * Stand-in for Compose's GraphicsContext under the invented name the backdrop code uses: makes
 * graphics layers (recorders that replay a draw block, see app.layer.GraphicsLayer).
 */
package app.graphics;

public final class GraphicsContext {
    public app.layer.GraphicsLayer createGraphicsLayer() {
        return new app.layer.GraphicsLayer();
    }
}
