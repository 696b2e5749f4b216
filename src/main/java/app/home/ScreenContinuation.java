/*
 * Keeps a suspended call's result and resumes it by calling the static
 * WallpaperFilm.restorePictureIfCaughtUp again, with itself as the only argument carrying state.
 * It has no owner field, because the function it resumes is static.
 */
package app.home;

import android.content.Context;

/**
 * Continuation of WallpaperFilm.restorePictureIfCaughtUp; holds the values kept across
 * suspension and re-enters the function on resume.
 */
public final class ScreenContinuation extends O3.c_2 {

    public Object result;
    public int labelBits;
    public Context context;
    public m.c_2 modifier;
    public O.a0_2 visibleState;
    public O.a0_2 errorState;
    public H3.g_2 pair;
    public boolean isAnimated;
    public boolean isCompact;
    public boolean isDark;
    public O.a0_2 loadingState;

    public ScreenContinuation(M3.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperFilm.restorePictureIfCaughtUp(null, null, null, null, null, null, null, false, false, false, this);
    }
}
