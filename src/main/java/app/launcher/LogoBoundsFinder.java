/*
 * Finds where a logo sits on a plate inside an ARGB pixel buffer and returns it as a RectF in
 * fractions of the row width. f locates the plate with IconFactory.findPlate and insets it by 8%
 * of its width. It then grows a box around every opaque pixel whose colour is more than 72 away
 * from the plate's gradient colour for that row. With no such pixel it returns the whole plate,
 * and with no plate it returns null.
 */
package app.launcher;

import android.graphics.Rect;
import android.graphics.RectF;

public final class LogoBoundsFinder extends X3.h_2 implements W3.e_2 {
    public final int frameWidth;
    public final int frameHeight;

    public LogoBoundsFinder(int frameWidth, int frameHeight) {
        super(2, X3.i_2.class, "logoOnPlate", "plate$logoOnPlate(II[II)Landroid/graphics/RectF;", 0);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public final Object f(Object pixelsArg, Object widthArg) {
        int[] pixels = (int[]) pixelsArg;
        int width = ((Number) widthArg).intValue();
        Rect plate = IconFactory.findPlate(pixels, width);
        if (plate == null) {
            return null;
        }
        // A 200-pixel-wide plate gives 200 × 0.08 = 16, an inset of 16 pixels on every side.
        int inset = Z3.a_2.G(plate.width() * 0.08f);
        int innerLeft = plate.left + inset;
        int innerTop = plate.top + inset;
        int innerRight = plate.right - inset;
        int innerBottom = plate.bottom - inset;
        int maxX = -1;
        int maxY = -1;
        // The bounds start inverted so the first hit sets all four, and maxX staying at -1 means
        // no logo pixel was found.
        int minX = width;
        int minY = width;
        for (int y = innerTop; y < innerBottom; y++) {
            for (int x = innerLeft; x < innerRight; x++) {
                int index = (y * width) + x;
                int pixel = pixels[index];
                // Opaque pixels that differ enough from the plate's gradient belong to the logo.
                if (pixel >>> 24 > 200
                        && IconFactory.colorDistance(pixel, g1.a_2.c((float) ((index / width) - plate.top) / plate.height(), this.frameWidth, this.frameHeight)) > 72) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        // All four edges divide by width, so vertical positions are also fractions of the width,
        // and the +1 makes the right and bottom edges exclusive; hits from x 50 to 149 in a
        // 1000-wide buffer give 0.05 to 0.15.
        float scale = width;
        RectF rectF = maxX < 0 ? null : new RectF(minX / scale, minY / scale, (maxX + 1) / scale, (maxY + 1) / scale);
        return rectF == null ? new RectF(plate.left / scale, plate.top / scale, plate.right / scale, plate.bottom / scale) : rectF;
    }
}
