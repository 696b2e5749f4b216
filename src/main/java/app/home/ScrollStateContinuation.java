/*
 * Carries the suspended locals of WallpaperFilm.keepPictureFresh, from the scroll and lift state
 * to the pending frame and its timing. p() stores the resumed result, sets the sign bit of label,
 * and re-enters keepPictureFresh with nulls and this.
 */
package app.home;

import android.content.Context;

public final class ScrollStateContinuation extends O3.c_2 {
    public Context context;
    public O.Q0_2 scrollState;
    public O.Q0_2 liftState;
    public H3.g_2 frame;
    public Object pending;
    public long startTime;
    public long frameTime;
    public Object result;
    public int label;

    public ScrollStateContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFilm.keepPictureFresh(null, null, null, this);
    }
}
