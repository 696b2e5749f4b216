/*
 * What FrontTracker knows of the foreground: the package last moved to the front, and whether it
 * has since moved to the back (closed).
 */
package app.policy3;

public final class ForegroundRecord {
    public final String pkg;
    public final boolean closed;

    public ForegroundRecord(String pkg, boolean closed) {
        this.pkg = pkg;
        this.closed = closed;
    }
}
