/*
 * Expands run-length codes into a flat row-major color array, decoding one interlaced field of
 * rows two apart per call. decodeRows reads variable-length codes from reader and fills each run
 * with a palette color, so palette must hold four colors first; withAlpha builds such colors.
 */
package app.bitmap;

import B1.z_2;

import android.graphics.Rect;

import java.util.Arrays;

public final class PatternDecoder {
    public final int[] palette = new int[4];
    public Rect bounds;
    public int rowCount;
    public boolean hasPalette;
    public boolean hasBounds;
    public int lastRow = -1;
    public int lastColumn = -1;
    public int[] rowBuffer;
    public int lastIndex;

    public static int withAlpha(int color, int alpha) {
        // alpha is four bits: multiplying by 17 maps 0..15 onto 0..255 (15 gives 0xFF), and that
        // byte replaces the top byte of color.
        return (alpha * 17 << 24) | (color & 0xFFFFFF);
    }

    public static int valueAt(int[] values, int index) {
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return values[0];
    }

    // Rows are interlaced: even rows when evenRows is set, odd rows otherwise.
    public final void decodeRows(z_2 reader, boolean evenRows, Rect bounds, int[] pixels) {
        int width = bounds.width();
        int limit = bounds.height();
        int row = evenRows ? 0 : 1;
        int offset = row * width;

        while (true) {
            int x = 0;

            while (true) {
                // Each code is read nibble by nibble: the low two bits pick the palette entry,
                // the rest give the run length, where zero means the rest of the row.
                int value = 0;
                int digits = 1;
                int run;
                int paletteIndex;

                while (true) {
                    // digits grows fourfold per nibble, so a first nibble of 4 or more ends the
                    // code alone, while 0-3 needs another nibble; four nibbles push digits to 256
                    // and always stop. Nibble 9 gives palette 1, run 2.
                    if (value >= digits || digits > 64) {
                        paletteIndex = value & 3;
                        run = value < 4 ? width : value >> 2;
                        break;
                    }

                    // paletteIndex -1 comes with run 0, so count is 0, nothing is filled and
                    // palette is never indexed with -1.
                    if (reader.b() < 4) {
                        run = 0;
                        paletteIndex = -1;
                        break;
                    }

                    int nibble = reader.i(4);
                    value = (value << 4) | nibble;
                    digits <<= 2;
                }

                int count = Math.min(run, width - x);
                if (paletteIndex < 0) {
                    return;
                }
                if (count > 0) {
                    int endIndex = offset + count;
                    Arrays.fill(pixels, offset, endIndex, palette[paletteIndex]);
                    x += count;
                    offset = endIndex;
                }

                if (x >= width) {
                    row += 2;
                    if (row >= limit) {
                        return;
                    }

                    offset = row * width;
                    reader.c();
                    break;
                }
            }
        }
    }
}
