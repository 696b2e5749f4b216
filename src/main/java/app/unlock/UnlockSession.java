/*
 * The unlock request the lock screen has in flight. The dock's unlock entry clears it before a
 * new request goes out.
 */
package app.unlock;

public final class UnlockSession {
    public static final UnlockSession INSTANCE = new UnlockSession();


    private UnlockSession() {
    }

    public synchronized void clear() {
    }
}
