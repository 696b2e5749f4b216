/*
 * Stand-in for androidx.activity's BackEvent accessors (Api34Impl) under the name the activity
 * code uses.
 */
package compat;

import android.window.BackEvent;

public final class BackEventExtractor {
    public static float touchX(BackEvent event) {
        return event.getTouchX();
    }

    public static float touchY(BackEvent event) {
        return event.getTouchY();
    }

    public static float progress(BackEvent event) {
        return event.getProgress();
    }

    public static int swipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
}
