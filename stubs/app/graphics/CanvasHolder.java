/*
 * Stand-in for the holder of a draw context's canvas under the invented name the home tiles use:
 * holder is the app.canvas.Canvas2 or app.drawing.CanvasWithPaints it belongs to; scale is the
 * transform's scale about a pivot (packed floats).
 */
package app.graphics;

public final class CanvasHolder {
    public final Object holder;

    public CanvasHolder(Object holder) {
        this.holder = holder;
    }

    public void scale(float sx, float sy, long pivot) {
        android.graphics.Canvas canvas = holder instanceof app.canvas.Canvas2 ? ((app.canvas.Canvas2) holder).canvas
                : ((app.drawing.CanvasWithPaints) holder).getCanvas();
        canvas.scale(sx, sy, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}
