/*
 * Stand-in for Compose's AndroidImageBitmap under its real simple name, as the backdrop code uses
 * it: the same image as AccountResult and h0.g_2; asImageBitmap (h0.h_2.b) makes one of these.
 */
package app.graphics;

import android.graphics.Bitmap;

public class AndroidImageBitmap extends AccountResult {
    public AndroidImageBitmap(Bitmap bitmap) {
        super(bitmap);
    }
}
