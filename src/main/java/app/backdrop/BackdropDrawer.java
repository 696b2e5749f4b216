/*
 * Runs once per draw cache pass and prepares everything that depends on the bitmaps and the drawn
 * size: clamping bitmap shaders, a rounded mask bitmap and a graphics layer. It returns an
 * onDrawBehind BehindDrawer that reuses these objects on every frame. The drawer also receives
 * fresh refs for the last recorded offset, size and progress, so each new cache pass forces the
 * layer to be recorded again.
 */
package app.backdrop;

import app.tasks.FilmAction;

import app.garden.funcs.Function0;
import app.garden.funcs.Function1;

import app.graphics.AndroidImageBitmap;
import app.graphics.BitmapConverter;
import app.graphics.GraphicsContext;
import app.graphics.ShaderBrush;

import app.layer.GraphicsLayer;
import app.layer.LayerRenderer;

import e0.d_2;

import app.math.MathUtils;

import app.jvm.FloatRef;
import app.jvm.Intrinsics;
import app.jvm.LongRef;
import app.jvm.ObjectRef;

import app.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class BackdropDrawer implements Function1 {
    public final AndroidImageBitmap bitmap;
    public final AndroidImageBitmap previousBitmap;
    public final float cornerRadius;
    public final boolean uniformCorners;
    public final boolean opaque;
    public final boolean bordered;
    public final boolean placeholder;
    public final boolean textured;
    public final Function0 progress;
    public final MutableState sizeState;
    public final MutableState offsetState;

    public BackdropDrawer(AndroidImageBitmap bitmap, AndroidImageBitmap previousBitmap, float cornerRadius, boolean uniformCorners, boolean opaque, boolean bordered, boolean placeholder, boolean textured, Function0 progress, MutableState sizeState, MutableState offsetState) {
        this.bitmap = bitmap;
        this.previousBitmap = previousBitmap;
        this.cornerRadius = cornerRadius;
        this.uniformCorners = uniformCorners;
        this.opaque = opaque;
        this.bordered = bordered;
        this.placeholder = placeholder;
        this.textured = textured;
        this.progress = progress;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object arg) {
        d_2 scope = (d_2) arg;
        Intrinsics.e("$this$drawWithCache", scope);
        AndroidImageBitmap bitmap = this.bitmap;
        // CLAMP tiling repeats the edge pixels wherever the shader matrix maps the area beyond the
        // bitmap.
        BitmapShader bitmapShader = bitmap != null ? new BitmapShader(BitmapConverter.toAndroidBitmap(bitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        AndroidImageBitmap previousBitmap = this.previousBitmap;
        BitmapShader previousShader = previousBitmap != null ? new BitmapShader(BitmapConverter.toAndroidBitmap(previousBitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        float radius = scope.c() * this.cornerRadius;
        // The high 32 bits of the packed value are read as a float and rounded. Results below 1,
        // such as 0.4 rounding to 0, become 1, so the mask is never asked for a zero dimension.
        int width = MathUtils.roundToInt(Float.intBitsToFloat((int) (scope.i.d() >> 32)));
        if (width < 1) {
            width = 1;
        }
        // Height comes from the low 32 bits, with the same lower bound of 1.
        int rawHeight = MathUtils.roundToInt(Float.intBitsToFloat((int) (scope.i.d() & 4294967295L)));
        int height = rawHeight >= 1 ? rawHeight : 1;
        boolean uniformCorners = this.uniformCorners;
        // Uniform corners pass the radius a second time; otherwise 0 goes in that position.
        Bitmap mask = GlassPaths.createMask(width, height, radius, uniformCorners ? radius : 0.0f);
        ShaderBrush shaderBrush = bitmapShader != null ? new ShaderBrush(bitmapShader) : null;
        AndroidImageBitmap maskBitmap = new AndroidImageBitmap(mask);
        FilmAction contextProvider = scope.k;
        // Throws if the scope has no context provider, so this block must run where one is set.
        Intrinsics.checkNotNull(contextProvider);
        GraphicsLayer layer = ((GraphicsContext) contextProvider.getGraphicsContext()).createGraphicsLayer();
        LayerRenderer renderer = layer.impl;
        // Set only when it differs, so a reused layer is not reconfigured needlessly.
        if (renderer.getCompositingStrategy() != 1) {
            renderer.setCompositingStrategy(1);
        }
        // These refs keep the last recorded offset, size and progress between draws.
        ObjectRef lastOffset = new ObjectRef();
        LongRef lastSize = new LongRef();
        lastSize.element = 0L;
        FloatRef lastProgress = new FloatRef();
        // Starting at -1, together with a null offset, makes the first frame always record the
        // layer.
        lastProgress.element = -1.0f;
        return scope.onDrawBehind(new BehindDrawer(this.opaque, maskBitmap, width, height, radius, uniformCorners, this.bordered, this.placeholder, this.textured, bitmapShader, shaderBrush, bitmap, this.progress, lastOffset, lastSize, lastProgress, layer, this.sizeState, this.offsetState, previousShader, previousBitmap));
    }
}
