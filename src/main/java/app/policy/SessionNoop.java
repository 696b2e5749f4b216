/*
 * RecordMarker for a force lock request that changed nothing (the lock already held).
 */
package app.policy;

public final class SessionNoop implements RecordMarker {
    public static final SessionNoop INSTANCE = new SessionNoop();

    private SessionNoop() {
    }

    @Override
    public String toString() {
        return "Noop";
    }
}
