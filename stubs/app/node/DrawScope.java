/*
 * Stand-in for Compose's ContentDrawScope under the invented name a drawWithContent block of the
 * tiles uses: canvasDrawScope is the draw scope over the View's Canvas, and drawContent draws what
 * the node holds (the View has drawn it already).
 */
package app.node;

public class DrawScope {
    public final app.canvas.CanvasDrawScope canvasDrawScope;

    public DrawScope(android.graphics.Canvas canvas, long size) {
        this.canvasDrawScope = new app.canvas.CanvasDrawScope(canvas, size);
    }

    public void drawContent() {
    }
}
