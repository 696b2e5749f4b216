/*
 * PinResult for a web manual start that began a session.
 */
package app.policy;

public final class StartedResult implements PinResult {
    public static final StartedResult INSTANCE = new StartedResult();

    private StartedResult() {
    }

    @Override
    public String toString() {
        return "Started";
    }
}
