/*
 * PinResult for a web manual start that was refused; reason is the UnlockOutcome shown to the
 * parent.
 */
package app.policy;

public final class FailedResult implements PinResult {
    public final UnlockOutcome reason;

    public FailedResult(UnlockOutcome reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FailedResult && reason == ((FailedResult) o).reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(reason=" + reason + ")";
    }
}
