/*
 * When the system's dream (screensaver) was last asked to start, in elapsed-realtime ms, and how
 * often it has been tried; -1 means none pending. blackStartedAt marks when the screen went black
 * before the dream's first frame, -1 when not marked. The first frame clears dreamStartedAt, so
 * each start is measured once.
 */
package app.diagnostics;

public abstract class DreamTracker {
    public static int attempts;
    public static long dreamStartedAt = -1L;
    public static long blackStartedAt = -1L;
}
