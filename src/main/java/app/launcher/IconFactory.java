/*
 * Draws tile art. Every tile is tileWidth by tileHeight pixels (16:9, set from the display density
 * by the view model); TileData keeps the drawn tile, a 16 by 9 thumbnail, the logo bounds in
 * fractions of the tile and the tile's average colour. Apps get their banner or icon drawn onto a
 * tile, inputs get a coloured plate with their title, folders a mosaic of up to nine tiles.
 * cacheRevision is part of every stored tile's key: changing the drawing changes it.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.diagnostics.InputType;

import java.util.List;

public final class IconFactory {
    public static final IconFactory INSTANCE = new IconFactory();
    public static volatile int tileWidth = 320;
    public static volatile int tileHeight = 180;
    public static volatile float density = 2f;
    public static final int cacheRevision = 1;

    private IconFactory() {
    }

    /** The drawable centred on a tile at full tile height, as a tile. */
    public final TileData render(Drawable drawable, Object unused) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        int size = tileHeight;
        int left = (tileWidth - size) / 2;
        drawable.setBounds(left, 0, left + size, size);
        drawable.draw(new Canvas(bitmap));
        return fromBitmap(bitmap, null);
    }

    /** The drawable stretched over the whole tile (banners and custom pictures). */
    public static TileData fromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, tileWidth, tileHeight);
        drawable.draw(new Canvas(bitmap));
        return fromBitmap(bitmap, null);
    }

    /** Wraps a drawn tile: its thumbnail, average colour and logo bounds. */
    public static TileData fromBitmap(Bitmap bitmap, RectF logo) {
        Bitmap tile = bitmap.getWidth() == tileWidth && bitmap.getHeight() == tileHeight ? bitmap
                : Bitmap.createScaledBitmap(bitmap, tileWidth, tileHeight, true);
        Bitmap thumb = Bitmap.createScaledBitmap(tile, 16, 9, true);
        int[] pixels = new int[16 * 9];
        thumb.getPixels(pixels, 0, 16, 0, 0, 16, 9);
        long r = 0, g = 0, b = 0;
        for (int p : pixels) {
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        int n = pixels.length;
        int average = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        g0.c_2 bounds = logo != null ? new g0.c_2(logo.left, logo.top, logo.right, logo.bottom) : new g0.c_2(0f, 0f, 1f, 1f);
        h0.g_2 image = new h0.g_2(tile);
        return new TileData(image, null, bounds, h0.p_2.c(average), new h0.g_2(thumb), false);
    }

    /** An input's tile: a plate coloured by its type with the title (or the device's) on it. */
    public static TileData forInput(InputType type, String title, String detail, DeviceInfo device) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int hue = type != null ? (type.ordinal() * 37) % 360 : 210;
        canvas.drawColor(Color.HSVToColor(new float[] {hue, 0.45f, 0.45f}));
        String text = title != null ? title : device != null ? device.id : detail;
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(tileHeight / 5f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, tileWidth / 2f, tileHeight / 2f + paint.getTextSize() / 3f, paint);
        }
        return fromBitmap(bitmap, null);
    }

    /** A tile for an app of a category without art of its own: the category's colour and label. */
    public static TileData placeholder(AppCategory category, String label) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(category.darkColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(category.lightColor);
        paint.setTextSize(tileHeight / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, tileWidth / 2f, tileHeight / 2f + paint.getTextSize() / 3f, paint);
        TileData tile = fromBitmap(bitmap, null);
        return new TileData(tile.firstImage, null, tile.bounds, tile.time, tile.thirdImage, true);
    }

    /** A folder's tile: up to nine member tiles in a 3 by 3 grid. */
    public static TileData mosaic(List art) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF2A2F3A);
        int gap = Math.max(2, tileHeight / 30);
        int cellW = (tileWidth - 4 * gap) / 3;
        int cellH = (tileHeight - 4 * gap) / 3;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < art.size() && i < 9; i++) {
            TileData tile = (TileData) art.get(i);
            if (tile == null || tile.firstImage == null) {
                continue;
            }
            int left = gap + (i % 3) * (cellW + gap);
            int top = gap + (i / 3) * (cellH + gap);
            canvas.drawBitmap(h0.h_2.a(tile.firstImage), null, new Rect(left, top, left + cellW, top + cellH), paint);
        }
        return fromBitmap(bitmap, null);
    }

    public static TileData buildTile(List art) {
        return mosaic(art);
    }

    /** The tile as a bitmap of its own (the web admin's preview). */
    public static Bitmap render(TileData tile) {
        Bitmap source = h0.h_2.a(tile.firstImage);
        return source.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The bounds of the logo in a size by size row-major pixel square, in fractions of size: the
     * box of opaque pixels that differ from the corner colour; null when there are none.
     */
    public static RectF scanPixels(int[] pixels, int size) {
        if (size <= 0) {
            return null;
        }
        int background = pixels[0];
        int minX = size, minY = size, maxX = -1, maxY = -1;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int pixel = pixels[y * size + x];
                if (pixel >>> 24 > 200 && colorDistance(pixel, background) > 72) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        float s = size;
        return maxX < 0 ? null : new RectF(minX / s, minY / s, (maxX + 1) / s, (maxY + 1) / s);
    }

    /**
     * The plate of a banner: the box of rows and columns whose pixels are opaque, in a buffer that
     * is width pixels wide; null when no pixel is.
     */
    public static Rect findPlate(int[] pixels, int width) {
        int height = pixels.length / width;
        int minX = width, minY = height, maxX = -1, maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] >>> 24 > 200) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? null : new Rect(minX, minY, maxX + 1, maxY + 1);
    }

    /** The largest difference of the red, green and blue channels. */
    public static int colorDistance(int a, int b) {
        int dr = Math.abs(((a >> 16) & 0xff) - ((b >> 16) & 0xff));
        int dg = Math.abs(((a >> 8) & 0xff) - ((b >> 8) & 0xff));
        int db = Math.abs((a & 0xff) - (b & 0xff));
        return Math.max(dr, Math.max(dg, db));
    }
}
