/*
 * Stand-in for asAndroidBitmap under the invented name the photo import code uses: the Bitmap an
 * image holds.
 */
package app.graphics;

import android.graphics.Bitmap;

public final class BitmapProvider {
    public static Bitmap asBitmap(h0.g_2 image) {
        return image.a;
    }
}
