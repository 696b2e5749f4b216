/*
 * RecordMarker for a force lock that was put in place.
 */
package app.policy;

public final class SessionApplied implements RecordMarker {
    public static final SessionApplied INSTANCE = new SessionApplied();

    private SessionApplied() {
    }

    @Override
    public String toString() {
        return "Applied";
    }
}
