/*
 * Migration outcome carrying a reason string; equality and hash depend only on that reason.
 */
package app.policy;

import app.util.Checks;

public final class Corrupt2 implements MigrationOutcome {
    public final String reason;

    public Corrupt2(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Corrupt2)) {
            return false;
        }
        if (!Checks.areEqual(this.reason, ((Corrupt2) obj).reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        // The printed label is Corrupt, without the class name's trailing digit.
        return "Corrupt(reason=" + this.reason + ")";
    }
}
