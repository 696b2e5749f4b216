/*
 * Draws the content that BehindDrawer records into its graphics layer: the rounded mask first,
 * then the backdrop brush filled with GlassUtils.backdropFilter, then the glass overlay. While a
 * crossfade is running, it paints the previous backdrop fully and the current one over it at the
 * recorded progress.
 */
package app.backdrop;

import app.runtime.MutableState;

import android.graphics.BitmapShader;

import app.graphics.AndroidImageBitmap;
import app.graphics.Brush;
import app.graphics.ShaderBrush;

import j0.d_2;

import app.garden.funcs.Function1;

import app.jvm.Intrinsics;

import app.drawing.ComposeRuntime;

import app.core.Unit;

public final class RecordedBackdrop implements Function1 {
    public final AndroidImageBitmap mask;
    public final int width;
    public final int height;
    public final BitmapShader previousShader;
    public final AndroidImageBitmap previousBitmap;
    public final float progress;
    public final Brush brush;
    public final float radius;
    public final boolean uniformCorners;
    public final boolean bordered;
    public final MutableState sizeState;
    public final MutableState offsetState;

    public RecordedBackdrop(AndroidImageBitmap mask, int width, int height, BitmapShader previousShader, AndroidImageBitmap previousBitmap, float progress, Brush brush, float radius, boolean uniformCorners, boolean bordered, MutableState sizeState, MutableState offsetState) {
        this.mask = mask;
        this.width = width;
        this.height = height;
        this.previousShader = previousShader;
        this.previousBitmap = previousBitmap;
        this.progress = progress;
        this.brush = brush;
        this.radius = radius;
        this.uniformCorners = uniformCorners;
        this.bordered = bordered;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object arg) {
        d_2 scope = (d_2) arg;
        h0.v_2 filter = GlassUtils.glassColorFilter;
        Intrinsics.e("$this$record", scope);
        long size = (long) this.width << 32 | this.height & 0xffffffffL;
        // The mask is drawn first, and the rectangles that follow are laid over it.
        ComposeRuntime.drawImage(scope, this.mask, 0L, 0L, 0L, size, 0.0f, null, 0, 1006);
        BitmapShader previousShader = this.previousShader;
        Brush brush = this.brush;
        AndroidImageBitmap previousBitmap;
        float progress;
        // Crossfades only when a previous shader and bitmap exist and progress is below 1. At 0.3,
        // the previous image is drawn fully and the current one at 0.3; at 1.0, only the current
        // brush is drawn.
        if (previousShader != null && (previousBitmap = this.previousBitmap) != null && (progress = this.progress) < 1.0f) {
            // Previous backdrop underneath, the current one drawn over it with the progress as alpha.
            GlassUtils.updateShaderMatrix(this.sizeState, this.offsetState, previousShader, previousBitmap);
            ComposeRuntime.drawRect(scope, new ShaderBrush(previousShader), 0L, 0L, 0.0f, null, filter, 5, 30);
            ComposeRuntime.drawRect(scope, brush, 0L, 0L, progress, null, filter, 9, 22);
        } else {
            // With no crossfade, the current brush alone fills the area.
            ComposeRuntime.drawRect(scope, brush, 0L, 0L, 0.0f, null, filter, 5, 30);
        }
        // The glass overlay is recorded last, on top of the fill.
        GlassUtils.drawGlass(scope, scope.d(), this.radius, this.uniformCorners, this.bordered);
        return Unit.INSTANCE;
    }
}
