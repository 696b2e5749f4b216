/*
 * Stand-in for asAndroidBitmap under the invented name the backdrop code uses: the Bitmap an image
 * holds.
 */
package app.graphics;

import android.graphics.Bitmap;

public final class BitmapConverter {
    public static Bitmap toAndroidBitmap(h0.g_2 image) {
        return image.a;
    }
}
