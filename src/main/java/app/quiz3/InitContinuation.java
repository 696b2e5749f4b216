/*
 * Carries a context, the video source, a session, two counters and the last result. When p is called,
 * it re-enters WallpaperComponents.loadWallpaperBitmap, passing itself.
 */
package app.quiz3;

import android.content.Context;

import app.policy5.PolicyVideoSource;

public final class InitContinuation extends O3.c_2 {
    public Context context;
    public PolicyVideoSource dataSource;
    public q4.a_2 session;
    public int attempt;
    public int pageIndex;
    public Object pendingResult;
    public int labelBits;

    public InitContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.pendingResult = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit of labelBits and keeps its lower bits,
        // so 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;

        return WallpaperComponents.loadWallpaperBitmap(null, null, this);
    }
}
