/*
 * Provides two drawing lambdas chosen by kind. Kind 0, made by the seven-argument constructor, is
 * a drawWithCache builder. It sizes an app tile, crops its background and icon through
 * TileUi.centerCrop, and returns a DrawBehindLayer holding the results. Kind 1, made by the
 * one-argument constructor, draws a status icon on a canvas.
 */
package app.home;

import android.graphics.Bitmap;

import app.base.UnitValue;
import app.checks.NullChecks;
import app.garden.funcs.SuspendFunction1;
import app.launcher.AppEntry;
import app.launcher.TileData;
import app.math.Rounding;
import app.animation.Animatable;
import app.runtime.StateHolder;
import app.runtime.ValueState;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;

public final class ArtworkDrawer implements SuspendFunction1 {
    public final int kind;
    public final AppEntry bitmapSource;

    public ArtworkDrawer(final AppEntry bitmapSource) {
        this.kind = 1;
        this.bitmapSource = bitmapSource;
    }

    public ArtworkDrawer(final AppEntry bitmapSource, final Animatable animatable, final ValueState fadeState, final boolean[] flags, final StateHolder holder, final ValueState scaleState, final Animatable animatable2) {
        this.kind = 0;
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.kind) {
            case 0: {
                final e0.d_2 drawScope = (e0.d_2) p0;
                NullChecks.checkParameter("$this$drawWithCache", drawScope);
                final TileData tile = this.bitmapSource.art;
                // The packed size stores the width's float bits in the high 32 bits and the
                // height's in the low 32. Both are rounded and repacked as ints, for example 100.4
                // x 50.6 gives (100 << 32) | 51.
                final int width = Rounding.roundFloatToInt(Float.intBitsToFloat((int) (drawScope.i.d() >> 32)));
                final int height = Rounding.roundFloatToInt(Float.intBitsToFloat((int) (drawScope.i.d() & 0xffffffffL)));
                final long packedSize = (long) width << 32 | height & 0xffffffffL;
                // The corner radius is 22.5% of the shorter side, so a 200x100 tile gets 22.5.
                final float cornerRadius = Math.min(Float.intBitsToFloat((int) (drawScope.i.d() >> 32)),
                        Float.intBitsToFloat((int) (drawScope.i.d() & 0xffffffffL))) * 0.225F;
                final H3.g_2 background = TileUi.centerCrop(width, height, tile.firstImage);
                final h0.g_2 icon = tile.secondImage;
                int squareIcon;
                if (icon != null) {
                    final g0.c_2 bounds = tile.bounds;
                    // An icon is drawn full-tile only if its bounds span more than 0.7 vertically
                    // and its bitmap is near-square (ratio 0.9 to 1.1). A 120x100 bitmap has ratio
                    // 1.2 and falls through to the centered path.
                    if (bounds.d - bounds.b > 0.7F) {
                        final Bitmap bitmap = icon.a;
                        final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                        if (0.9F <= ratio && ratio <= 1.1F) {
                            squareIcon = 1;
                        } else {
                            squareIcon = 0;
                        }
                    } else {
                        squareIcon = 0;
                    }
                } else {
                    squareIcon = 0;
                }
                H3.g_2 iconPlacement = null;
                // At most one of iconLayer and iconPlacement is set, and both stay null when the
                // tile has no icon.
                final H3.g_2 iconLayer = icon != null && squareIcon != 0 ? TileUi.centerCrop(width, height, icon) : null;
                // Other icons are scaled to fit 60% of the tile and centered
                if (icon != null && squareIcon == 0) {
                    final float box = Math.min(Float.intBitsToFloat((int) (drawScope.i.d() >> 32)),
                            Float.intBitsToFloat((int) (drawScope.i.d() & 0xffffffffL))) * 0.6F;
                    final Bitmap bitmap = icon.a;
                    // Example: a 200x100 tile gives a box of 60. A 120x60 bitmap scales by
                    // min(0.5, 1.0) = 0.5 to 60x30, placed at left 70 and top 35. The left offset
                    // goes in the high 32 bits.
                    final float min = Math.min(box / bitmap.getWidth(), box / bitmap.getHeight());
                    final int iconWidth = Rounding.roundFloatToInt(bitmap.getWidth() * min);
                    final int iconHeight = Rounding.roundFloatToInt(bitmap.getHeight() * min);
                    final int left = (width - iconWidth) / 2;
                    final long packedOffset = (height - iconHeight) / 2 & 0xffffffffL | (long) left << 32;
                    final W0.j_2 position = new W0.j_2(packedOffset);
                    final W0.l_2 size = new W0.l_2((long) iconWidth << 32 | iconHeight & 0xffffffffL);
                    iconPlacement = new H3.g_2(position, size);
                }
                return drawScope.a(new DrawBehindLayer(cornerRadius, tile, background, packedSize, icon, iconLayer, iconPlacement));
            }
            default: {
                final j0.d_2 canvas = (j0.d_2) p0;
                NullChecks.checkParameter("$this$Canvas", canvas);
                final AppEntry bitmapSource = this.bitmapSource;
                // Play is chosen only when bitmapSource exists and its media is null. A null
                // bitmapSource or non-null media gives Input.
                StatusBanner.drawIcon(canvas.canvas, ((bitmapSource != null) ? bitmapSource.source : null) == null && bitmapSource != null ? StatusIcon.Play : StatusIcon.Input, ColorTokens.iconColor);
                return UnitValue.INSTANCE;
            }
        }
    }
}
