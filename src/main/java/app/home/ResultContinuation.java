/*
 * Stores a resumed result, sets the top bit of label, and calls WallpaperFilm.captureFrame again
 * with itself.
 */
package app.home;

public final class ResultContinuation extends O3.c_2 {
    public Object result;
    public int label;

    public ResultContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFilm.captureFrame(null, this);
    }
}
