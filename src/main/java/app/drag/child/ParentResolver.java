/*
 * Shared drawing and layout helpers of the home's panels. drawLayer draws a recorded graphics layer
 * (a glass panel's backdrop) into the current draw scope; c is the grid of the dock search's results.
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

    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement,
     * horizontalArrangement, flingBehavior, userScrollEnabled, overscroll, content): the search
     * results' grid, on the stand-in grid (x.LazyGrid).
     */
    public static void c(x.a_2 columns, a0.p_2 modifier, Object state, Object contentPadding, u.f_2 vertical,
            u.f_2 horizontal, Object flingBehavior, boolean userScrollEnabled, Object overscroll, W3.c_2 content,
            O.s_2 composer, int changed, int defaults) {
        x.LazyGrid.verticalGrid(columns, modifier, vertical, horizontal, content, composer);
    }
}
