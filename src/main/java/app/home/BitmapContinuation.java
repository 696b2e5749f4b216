/*
 * Keeps the resumed result, label, a bitmap and a frame time between re-entries of
 * WallpaperFilm.copyFrame. p() calls copyFrame with itself after setting the top bit of label.
 */
package app.home;

import android.graphics.Bitmap;

public final class BitmapContinuation extends O3.c_2 {
    public Object result;
    public int label;
    public Bitmap bitmap;
    public long frameTime;

    public BitmapContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFilm.copyFrame(null, 0, 0, this);
    }
}
