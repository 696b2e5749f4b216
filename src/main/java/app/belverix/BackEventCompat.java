/*
 * Copies touch position, progress and swipe edge out of a platform BackEvent into final fields
 * when constructed, so the values stay fixed after that. toString prints all four in braces.
 */
package app.belverix;

import android.window.BackEvent;

import compat.BackEventExtractor;

import concat.ConcatHelpers;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    /**
     * Holds the raw int returned by BackEventExtractor.swipeEdge, not mapped to any other type.
     */
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        float touchX = BackEventExtractor.touchX(backEvent);
        float touchY = BackEventExtractor.touchY(backEvent);
        float progress = BackEventExtractor.progress(backEvent);
        int swipeEdge = BackEventExtractor.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return ConcatHelpers.closeWith(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
