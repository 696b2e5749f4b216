/*
 * Holds the suspended locals of WallpaperFilm.leaveOnFrame between resumptions, from the context
 * and player to the decoded bitmap and the timing values. p() saves the resumed result, sets the
 * sign bit of label, and calls leaveOnFrame again with null arguments and this object, so that
 * call takes its state from these fields.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends O3.c_2 {
    public Context context;
    public m.c_2 animatable;
    public O.a0_2 state;
    public H1.t_2 player;
    public String film;
    public Bitmap bitmap;
    public long startTime;
    public long frameTime;
    public Object result;
    public int label;

    public BitmapLoadContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFilm.leaveOnFrame(null, null, null, null, null, null, this);
    }
}
