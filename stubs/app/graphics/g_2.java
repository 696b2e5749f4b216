/*
 * Stand-in for Compose's AndroidImageBitmap under another minified name some files use: the same
 * image as h0.g_2 (which it extends), holding an Android Bitmap.
 */
package app.graphics;

import android.graphics.Bitmap;

public class g_2 extends h0.g_2 {
    public g_2(Bitmap bitmap) {
        super(bitmap);
    }
}
