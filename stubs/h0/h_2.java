/*
 * Stand-in for AndroidImageBitmap_androidKt under its minified name.
 */
package h0;

import android.graphics.Bitmap;

public final class h_2 {
    /** asAndroidBitmap */
    public static Bitmap a(g_2 image) {
        return image.a;
    }

    /** asImageBitmap */
    public static g_2 b(Bitmap bitmap) {
        // The most specific of the names the code gives an image, so every cast of it holds.
        return new app.graphics.AndroidImageBitmap(bitmap);
    }
}
