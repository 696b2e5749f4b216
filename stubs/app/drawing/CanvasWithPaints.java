/*
 * Stand-in for Compose's DrawContext under the invented name a tile's draw block uses: the Canvas
 * drawn on, its size (packed floats) and its transform (CanvasHolder), which scales that Canvas.
 */
package app.drawing;

import android.graphics.Canvas;

public final class CanvasWithPaints {
    private final Canvas canvas;
    private final long size;
    public final Object transform;

    public CanvasWithPaints(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new app.graphics.CanvasHolder(this);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }
}
