/*
 * RecordMarker for a request that started a session at once.
 */
package app.policy;

public final class SucceededResult implements RecordMarker {
    public static final SucceededResult INSTANCE = new SucceededResult();

    private SucceededResult() {
    }

    @Override
    public String toString() {
        return "Succeeded";
    }
}
