/*
 * Holds a single-thread executor and one MediaMetadataRetriever with its path, and frees the
 * retriever on release.
 */
package app.home;

import android.media.MediaMetadataRetriever;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThumbnailLoader {
    /**
     * With core size 0, at most one thread and an unbounded queue, tasks run one at a time and the
     * thread ends after 30 seconds idle.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new B1.I_2(2));
    public MediaMetadataRetriever retriever;
    public String currentPath;
    public volatile boolean cancelled;

    /**
     * A failing MediaMetadataRetriever.release is passed to r0.c_2.r rather than thrown; both
     * fields are cleared either way, so a second call does nothing.
     */
    public final void release() {
        MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                r0.c_2.r(th);
            }
        }
        this.retriever = null;
        this.currentPath = null;
    }
}
