/*
 * Stand-in for the holder of a draw context's canvas under the invented name the home tiles use:
 * holder is the app.canvas.Canvas2 it belongs to.
 */
package app.graphics;

public final class CanvasHolder {
    public final Object holder;

    public CanvasHolder(Object holder) {
        this.holder = holder;
    }
}
