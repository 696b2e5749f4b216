/*
 * Follows usage-stats events across queries (the lock watcher feeds it every event of each
 * window in order) and tells which app is in front: the last package moved to the front, closed
 * once that same package moved to the back. Events of other kinds are ignored.
 */
package app.policy3;

import android.app.usage.UsageEvents;

public final class FrontTracker {
    private String pkg;
    private boolean closed;

    public synchronized void onEvent(long timestamp, String packageName, String className, int eventType) {
        if (packageName == null) {
            return;
        }
        if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
            pkg = packageName;
            closed = false;
        } else if (eventType == UsageEvents.Event.MOVE_TO_BACKGROUND && packageName.equals(pkg)) {
            closed = true;
        }
    }

    /** The foreground at now, or null before any app was seen in front. */
    public synchronized ForegroundRecord resolve(long now) {
        return pkg == null ? null : new ForegroundRecord(pkg, closed);
    }
}
