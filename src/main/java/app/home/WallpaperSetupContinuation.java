/*
 * Continuation object for TileSequence.setUpWallpaper. The L$ fields, result and label carry
 * values between resumptions. p stores the resumed value, sets label's sign bit and calls
 * setUpWallpaper again with only this continuation non-null.
 */
package app.home;

import android.content.Context;

public final class WallpaperSetupContinuation extends O3.c_2 {
    public Context L$0;
    public O.a0_2 L$1;
    public O.a0_2 L$2;
    public h4.x_2 L$3;
    public O.a0_2 L$4;
    public m.c_2 L$5;
    public O.a0_2 L$6;
    public Object result;
    public int label;

    public WallpaperSetupContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TileSequence.setUpWallpaper(null, null, null, null, null, null, null, this);
    }
}
