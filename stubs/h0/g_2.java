/*
 * Stand-in for Compose's ImageBitmap (AndroidImageBitmap) under its minified name: a holds the
 * Android Bitmap.
 */
package h0;

import android.graphics.Bitmap;

public class g_2 {
    public final Bitmap a;

    public g_2(Bitmap bitmap) {
        this.a = bitmap;
    }
}
