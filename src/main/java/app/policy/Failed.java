/*
 * Migration outcome that records a failure reason. Two instances are equal exactly when
 * Checks.areEqual accepts their reason strings, and the hash is the reason's own hash.
 */
package app.policy;

import app.util.Checks;

public final class Failed implements MigrationOutcome {
    public final String reason;

    public Failed(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        if (!Checks.areEqual(this.reason, ((Failed) obj).reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
