/*
 * Stand-in for Compose's AndroidImageBitmap under the invented name some files use: the same image
 * as h0.g_2 (which it extends), holding an Android Bitmap.
 */
package app.graphics;

import android.graphics.Bitmap;

public class AccountResult extends h0.g_2 {
    public AccountResult(Bitmap bitmap) {
        super(bitmap);
    }
}
