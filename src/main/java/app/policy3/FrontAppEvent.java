/*
 * The latest usage-stats event of an app: package, activity class, time, and whether it moved to
 * the back rather than to the front.
 */
package app.policy3;

public final class FrontAppEvent {
    public final String packageName;
    public final String className;
    public final long timestamp;
    public final boolean movedToBack;

    public FrontAppEvent(String packageName, String className, long timestamp, boolean movedToBack) {
        this.packageName = packageName;
        this.className = className;
        this.timestamp = timestamp;
        this.movedToBack = movedToBack;
    }

    @Override
    public String toString() {
        return "FrontAppEvent(packageName=" + packageName + ", className=" + className + ", timestamp=" + timestamp
                + ", movedToBack=" + movedToBack + ")";
    }
}
