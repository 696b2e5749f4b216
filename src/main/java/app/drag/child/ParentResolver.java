/*
 * Shared drawing and layout helpers of the home's panels. drawLayer draws a recorded graphics layer
 * (a glass panel's backdrop) into the current draw scope.
 */
package app.drag.child;

import app.layer.GraphicsLayer;

public final class ParentResolver {
    private ParentResolver() {
    }

    public static void drawLayer(j0.d_2 scope, Object layer) {
        if (layer instanceof GraphicsLayer) {
            ((GraphicsLayer) layer).draw(scope);
        }
    }
}
