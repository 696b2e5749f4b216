/*
 * The unlock request the lock screen has in flight: the app it is for and the route the child
 * picked. The dock's unlock entry clears it before a new request goes out.
 */
package app.unlock;

public final class UnlockSession {
    public static final UnlockSession INSTANCE = new UnlockSession();

    public String packageName;
    public String route;

    private UnlockSession() {
    }

    public synchronized void clear() {
        packageName = null;
        route = null;
    }
}
