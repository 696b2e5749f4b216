/*
 * RecordMarker for a request that was accepted but waits as a pending grant for confirmation.
 */
package app.policy;

public final class GrantAccepted implements RecordMarker {
    public static final GrantAccepted INSTANCE = new GrantAccepted();

    private GrantAccepted() {
    }

    @Override
    public String toString() {
        return "Accepted";
    }
}
