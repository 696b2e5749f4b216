/*
 * Provides two drawing lambdas chosen by kind. Kind 0, made by the seven-argument constructor, is
 * a drawWithCache builder. It sizes an app tile, renders its background and icon through
 * TileRenderer, and returns a DrawBehindLayer holding the results. Kind 1, made by the
 * one-argument constructor, draws a status icon on a canvas.
 */
package app.home;

import android.graphics.Bitmap;

import app.background.FilmRequest;
import app.base.Pair2;
import app.base.UnitValue;
import app.canvas.DrawArea;
import app.checks.NullChecks;
import app.draw.CacheScope;
import app.garden.funcs.SuspendFunction1;
import app.graphics.AccountResult;
import app.launcher.AppEntry;
import app.launcher.TileData;
import app.math.Rounding;
import app.motion.Animatable;
import app.runtime.StateHolder;
import app.runtime.ValueState;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.units.PixelOffset;
import app.units.PixelSize;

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
                final CacheScope drawScope = (CacheScope) p0;
                NullChecks.checkParameter("$this$drawWithCache", drawScope);
                final TileData tile = this.bitmapSource.tile;
                // The packed size stores the width's float bits in the high 32 bits and the
                // height's in the low 32. Both are rounded and repacked as ints, for example 100.4
                // x 50.6 gives (100 << 32) | 51.
                final int width = Rounding.roundFloatToInt(Float.intBitsToFloat((int) (drawScope.drawParams.size() >> 32)));
                final int height = Rounding.roundFloatToInt(Float.intBitsToFloat((int) (drawScope.drawParams.size() & 0xffffffffL)));
                final long packedSize = (long) width << 32 | height & 0xffffffffL;
                // The corner radius is 22.5% of the shorter side, so a 200x100 tile gets 22.5.
                final float cornerRadius = Math.min(Float.intBitsToFloat((int) (drawScope.drawParams.size() >> 32)),
                        Float.intBitsToFloat((int) (drawScope.drawParams.size() & 0xffffffffL))) * 0.225F;
                final Pair2 background = TileRenderer.render(width, height, tile.background);
                final AccountResult icon = tile.icon;
                int squareIcon;
                if (icon != null) {
                    final FilmRequest bounds = tile.iconBounds;
                    // An icon is drawn full-tile only if its bounds span more than 0.7 vertically
                    // and its bitmap is near-square (ratio 0.9 to 1.1). A 120x100 bitmap has ratio
                    // 1.2 and falls through to the centered path.
                    if (bounds.bottom - bounds.top > 0.7F) {
                        final Bitmap bitmap = icon.bitmap;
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
                Pair2 iconPlacement = null;
                // At most one of iconLayer and iconPlacement is set, and both stay null when the
                // tile has no icon.
                final Pair2 iconLayer = icon != null && squareIcon != 0 ? TileRenderer.render(width, height, icon) : null;
                // Other icons are scaled to fit 60% of the tile and centered
                if (icon != null && squareIcon == 0) {
                    final float box = Math.min(Float.intBitsToFloat((int) (drawScope.drawParams.size() >> 32)),
                            Float.intBitsToFloat((int) (drawScope.drawParams.size() & 0xffffffffL))) * 0.6F;
                    final Bitmap bitmap = icon.bitmap;
                    // Example: a 200x100 tile gives a box of 60. A 120x60 bitmap scales by
                    // min(0.5, 1.0) = 0.5 to 60x30, placed at left 70 and top 35. The left offset
                    // goes in the high 32 bits.
                    final float min = Math.min(box / bitmap.getWidth(), box / bitmap.getHeight());
                    final int iconWidth = Rounding.roundFloatToInt(bitmap.getWidth() * min);
                    final int iconHeight = Rounding.roundFloatToInt(bitmap.getHeight() * min);
                    final int left = (width - iconWidth) / 2;
                    final long packedOffset = (height - iconHeight) / 2 & 0xffffffffL | (long) left << 32;
                    final PixelOffset position = new PixelOffset(packedOffset);
                    final PixelSize size = new PixelSize((long) iconWidth << 32 | iconHeight & 0xffffffffL);
                    iconPlacement = new Pair2(position, size);
                }
                return drawScope.drawWith(new DrawBehindLayer(cornerRadius, tile, background, packedSize, icon, iconLayer, iconPlacement));
            }
            default: {
                final DrawArea canvas = (DrawArea) p0;
                NullChecks.checkParameter("$this$Canvas", canvas);
                final AppEntry bitmapSource = this.bitmapSource;
                // Play is chosen only when bitmapSource exists and its media is null. A null
                // bitmapSource or non-null media gives Input.
                StatusBanner.drawIcon(canvas, ((bitmapSource != null) ? bitmapSource.media : null) == null && bitmapSource != null ? StatusIcon.Play : StatusIcon.Input, ColorTokens.iconColor);
                return UnitValue.INSTANCE;
            }
        }
    }
}
