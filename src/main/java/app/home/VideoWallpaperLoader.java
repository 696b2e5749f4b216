/*
 * Keeps loadFrame's arguments and intermediate values between suspensions, so the function can
 * continue with them.
 */
package app.home;

import android.content.Context;

// Continuation state of ThumbnailRequestKt.loadFrame.
public final class VideoWallpaperLoader extends O3.c_2 {
    public Context context;
    public String path;
    public long positionMs;
    public boolean preferSaved;
    public int width;
    public int height;
    public Object result;
    public int label;

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The resumed value goes into result, and label has its sign bit set before loadFrame is
        // entered again with null and zero arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return ThumbnailRequestKt.loadFrame(null, null, null, null, 0L, false, this);
    }

    public VideoWallpaperLoader(M3.c_2 continuation) {
        super(continuation);
    }
}
