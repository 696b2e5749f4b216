/*
 * Marker carrying the message of a failed cloud settlement. Two markers are equal when their
 * messages are equal; hashCode dereferences message, so it must be non-null.
 */
package app.policy;

import java.util.Objects;

/**
 * Marker: the cloud settlement failed, with its message.
 */
public final class CloudSettlementFailed implements Marker {
    public final String message;

    public CloudSettlementFailed(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudSettlementFailed)) return false;
        return Objects.equals(message, ((CloudSettlementFailed) o).message);
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "CloudSettlementFailed(message=" + message + ")";
    }

}
