/*
 * Stand-in for Compose's CanvasDrawScope under the invented name a tile's draw block uses: its size
 * (packed floats) and its draw context over the View's Canvas.
 */
package app.canvas;

public final class CanvasDrawScope {
    public final app.drawing.CanvasWithPaints drawContext;

    public CanvasDrawScope(android.graphics.Canvas canvas, long size) {
        this.drawContext = new app.drawing.CanvasWithPaints(canvas, size);
    }

    public long getSize() {
        return drawContext.getSize();
    }
}
