/*
 * Stand-in for Compose's GraphicsLayer under the invented name the backdrop code uses: record keeps
 * the draw block and the size it was recorded at; draw replays it on a draw scope's Canvas, in an
 * offscreen layer of that size when the compositing strategy is offscreen (so its blend modes mix
 * only with what the layer itself drew).
 */
package app.layer;

import app.garden.funcs.Function1;

public final class GraphicsLayer {
    public final LayerRenderer impl = new LayerRenderer();
    private Function1 block;
    private long size;

    public void record(j0.d_2 scope, Object layoutDirection, long size, Function1 block) {
        this.size = size;
        this.block = block;
    }

    public void draw(j0.d_2 scope) {
        if (block == null) return;
        boolean offscreen = impl.getCompositingStrategy() == 1;
        if (offscreen) {
            scope.canvas.saveLayer(0f, 0f, (float) (int) (size >> 32), (float) (int) size, null);
        }
        block.invoke(scope);
        if (offscreen) {
            scope.canvas.restore();
        }
    }
}
