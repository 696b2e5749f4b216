/*
 * The reply given to one start_fruit_session command: the rejection reason and session status
 * (either may be null) and whether a session was started, kept by command id so that a
 * redelivered command gets the same reply.
 */
package app.policy4;

import java.util.Objects;

public final class FruitCommandResult {
    public final String reason;
    public final String status;
    public final boolean handled;

    public FruitCommandResult(String reason, String status, boolean handled) {
        this.reason = reason;
        this.status = status;
        this.handled = handled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FruitCommandResult)) {
            return false;
        }
        FruitCommandResult result = (FruitCommandResult) other;
        return this.handled == result.handled && Objects.equals(this.reason, result.reason) && Objects.equals(this.status, result.status);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.reason, this.status, this.handled);
    }

    @Override
    public final String toString() {
        return "FruitCommandResult(reason=" + this.reason + ", status=" + this.status + ", handled=" + this.handled + ")";
    }
}
