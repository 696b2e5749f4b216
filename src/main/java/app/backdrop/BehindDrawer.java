/*
 * Paints the backdrop behind content each frame, using values prepared by BackdropDrawer. Modes
 * are tried in this order: opaque draws a solid tint, placeholder draws a plain or textured tint,
 * and a usable bitmap draws either a flat average colour or the recorded layer. Anything else gets
 * the fallback tint. Every mode fills the rounded mask and finishes with GlassUtils.drawGlass. The
 * layer path records RecordedBackdrop only when offset, size or progress differ from the refs it
 * shares with BackdropDrawer; it updates those refs itself, so they persist across the frames of
 * one cache pass.
 */
package app.backdrop;

import app.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;

import app.graphics.AndroidImageBitmap;
import app.graphics.BitmapConverter;
import app.graphics.Brush;
import app.graphics.ColorFactory;
import app.graphics.ColorTint;
import app.graphics.ShaderBrush;

import app.drag.child.ParentResolver;

import app.drawing.ComposeRuntime;

import j0.d_2;

import app.theme.ColorTokens;

import app.colorspace.ColorSpaces;

import app.geometry.Offset;

import app.unit.IntSize;

import app.features.FeatureFlags;

import app.layer.GraphicsLayer;

import app.garden.funcs.Function0;
import app.garden.funcs.Function1;

import app.jvm.FloatRef;
import app.jvm.Intrinsics;
import app.jvm.LongRef;
import app.jvm.ObjectRef;

import app.core.Unit;

import java.util.WeakHashMap;

public final class BehindDrawer implements Function1 {
    public final boolean opaque;
    public final AndroidImageBitmap mask;
    public final int width;
    public final int height;
    public final float radius;
    public final boolean uniformCorners;
    public final boolean bordered;
    public final boolean placeholder;
    public final boolean textured;
    public final BitmapShader shader;
    public final Brush brush;
    public final AndroidImageBitmap bitmap;
    public final Function0 progress;
    /**
     * Null until the first recording, so the first comparison always reports a change.
     */
    public final ObjectRef lastOffset;
    public final LongRef lastSize;
    /**
     * Compared with exact float equality, so any change in progress triggers a new recording.
     */
    public final FloatRef lastProgress;
    public final GraphicsLayer layer;
    public final MutableState sizeState;
    public final MutableState offsetState;
    public final BitmapShader previousShader;
    public final AndroidImageBitmap previousBitmap;

    public BehindDrawer(boolean opaque, AndroidImageBitmap mask, int width, int height, float radius, boolean uniformCorners, boolean bordered, boolean placeholder, boolean textured, BitmapShader shader, ShaderBrush brush, AndroidImageBitmap bitmap, Function0 progress, ObjectRef lastOffset, LongRef lastSize, FloatRef lastProgress, GraphicsLayer layer, MutableState sizeState, MutableState offsetState, BitmapShader previousShader, AndroidImageBitmap previousBitmap) {
        this.opaque = opaque;
        this.mask = mask;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.uniformCorners = uniformCorners;
        this.bordered = bordered;
        this.placeholder = placeholder;
        this.textured = textured;
        this.shader = shader;
        this.brush = brush;
        this.bitmap = bitmap;
        this.progress = progress;
        this.lastOffset = lastOffset;
        this.lastSize = lastSize;
        this.lastProgress = lastProgress;
        this.layer = layer;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
        this.previousShader = previousShader;
        this.previousBitmap = previousBitmap;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean opaque = this.opaque;
        AndroidImageBitmap mask = this.mask;
        int width = this.width;
        int height = this.height;
        float radius = this.radius;
        boolean uniformCorners = this.uniformCorners;
        boolean bordered = this.bordered;
        boolean placeholder = this.placeholder;
        boolean textured = this.textured;
        BitmapShader shader = this.shader;
        Brush brush = this.brush;
        AndroidImageBitmap bitmap = this.bitmap;
        Function0 progress = this.progress;
        ObjectRef lastOffset = this.lastOffset;
        LongRef lastSize = this.lastSize;
        FloatRef lastProgress = this.lastProgress;
        GraphicsLayer layer = this.layer;
        MutableState sizeState = this.sizeState;
        MutableState offsetState = this.offsetState;
        BitmapShader previousShader = this.previousShader;
        AndroidImageBitmap previousBitmap = this.previousBitmap;
        d_2 scope = (d_2) arg;
        Intrinsics.e("$this$onDrawBehind", scope);
        // Opaque takes priority over both the placeholder and the bitmap.
        if (opaque) {
            long solidTint = GlassUtils.solidTint;
            // Width is packed into the high 32 bits and height into the low 32. Masking the height
            // prevents sign extension, so 300 by 200 packs as (300L << 32) | 200.
            ComposeRuntime.drawImage(scope, mask, 0L, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0f, new ColorTint(solidTint, 5), 0, 878);
            GlassUtils.drawGlass(scope, scope.d(), radius, uniformCorners, bordered);
        } else if (placeholder) {
            long size = (long) width << 32 | height & 0xffffffffL;
            long tint = textured ? GlassUtils.texturedTint : GlassUtils.plainTint;
            ComposeRuntime.drawImage(scope, mask, 0L, 0L, 0L, size, 0.0f, new ColorTint(tint, 5), 0, 878);
            if (textured) {
                // The texture is drawn over the tint across the full mask size.
                ComposeRuntime.drawImage(scope, (AndroidImageBitmap) GlassUtils.textureBitmap.getValue(), 0L, 0L, 0L, size, 0.0f, null, 1, 494);
            }
            GlassUtils.drawGlass(scope, scope.d(), radius, uniformCorners, bordered);
        } else if (shader != null && brush != null && !IntSize.a(((IntSize) sizeState.getValue()).packedValue, 0L)) {
            FeatureFlags flags = FeatureFlags.INSTANCE;
            // The flat mode skips the layer and paints one averaged colour.
            if (FeatureFlags.useSimpleBackdrop()) {
                long size = (long) width << 32 | height & 0xffffffffL;
                WeakHashMap averageColorCache = GlassUtils.cache;
                app.graphics.Color average;
                // Average colour of a 16x9 thumbnail, cached per bitmap.
                synchronized (averageColorCache) {
                    // WeakHashMap is not synchronized, so the lookup and the insert share one
                    // lock. Its weak keys let an entry go once its bitmap is no longer referenced.
                    Object cached = averageColorCache.get(bitmap);
                    if (cached == null) {
                        Bitmap thumbnail = Bitmap.createScaledBitmap(BitmapConverter.toAndroidBitmap(bitmap), 16, 9, true);
                        Intrinsics.d("createScaledBitmap(...)", thumbnail);
                        float red = 0.0f;
                        float green = 0.0f;
                        float blue = 0.0f;
                        // Sums each channel over all 144 thumbnail pixels before normalizeAlpha
                        // turns each sum into a component.
                        for (int y = 0; y < 9; y++) {
                            for (int x = 0; x < 16; x++) {
                                int pixel = thumbnail.getPixel(x, y);
                                red += (float) Color.red(pixel);
                                green += (float) Color.green(pixel);
                                blue += (float) Color.blue(pixel);
                            }
                        }
                        // Alpha 1.0 makes the average colour fully opaque.
                        long averageColor = ColorFactory.fromComponents(GlassUtils.normalizeAlpha(red), GlassUtils.normalizeAlpha(green), GlassUtils.normalizeAlpha(blue), 1.0f, ColorSpaces.e);
                        cached = new app.graphics.Color(averageColor);
                        averageColorCache.put(bitmap, cached);
                    }
                    average = (app.graphics.Color) cached;
                }
                long averageValue = average.value;
                ComposeRuntime.drawImage(scope, mask, 0L, 0L, 0L, size, 0.0f, new ColorTint(averageValue, 5), 0, 878);
                GlassUtils.drawGlass(scope, scope.d(), radius, uniformCorners, bordered);
            } else {
                // Progress is read every frame so that a running crossfade is noticed.
                float progressValue = ((Number) progress.invoke()).floatValue();
                long offset = ((Offset) offsetState.getValue()).packedValue;
                Object previousOffset = lastOffset.element;
                boolean sameOffset;
                // Having no earlier offset counts as a change.
                if (previousOffset == null) {
                    sameOffset = false;
                } else {
                    sameOffset = Offset.b(((Offset) previousOffset).packedValue, offset);
                }
                // Record the layer again only when offset, size or progress changed.
                if (!sameOffset || !IntSize.a(lastSize.element, ((IntSize) sizeState.getValue()).packedValue) || lastProgress.element != progressValue) {
                    // For example, with the same offset and size but progress moving from 0.4 to
                    // 0.5, the layer is recorded again. When all three values are equal, the code
                    // skips straight to drawing the layer.
                    long currentOffset = ((Offset) offsetState.getValue()).packedValue;
                    lastOffset.element = new Offset(currentOffset);
                    lastSize.element = ((IntSize) sizeState.getValue()).packedValue;
                    lastProgress.element = progressValue;
                    // The current shader's matrix is updated before recording so the recorded
                    // brush lines up with the current offset and size.
                    GlassUtils.updateShaderMatrix(sizeState, offsetState, shader, bitmap);
                    layer.record(scope, scope.getLayoutDirection(), (long) width << 32 | height & 0xffffffffL,
                            new RecordedBackdrop(mask, width, height, previousShader, previousBitmap, progressValue, brush, radius, uniformCorners, bordered, sizeState, offsetState));
                }
                // The layer is drawn every frame, whether or not it was just recorded.
                ParentResolver.drawLayer(scope, layer);
            }
        } else {
            // Reached when there is no shader or brush, or when the size still matches zero.
            long fallbackTint = ColorTokens.fallbackTint;
            ComposeRuntime.drawImage(scope, mask, 0L, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0f, new ColorTint(fallbackTint, 5), 0, 878);
            GlassUtils.drawGlass(scope, scope.d(), radius, uniformCorners, bordered);
        }
        return Unit.INSTANCE;
    }
}
