/*
 * Wraps the GuardReason behind a refused AccessOutcome; equality compares reasons with ==, so only
 * the very same reason instance matches, and hashCode and the Refused(reason=...) text come from
 * that one field.
 */
package app.policy2;

import app.policy.GuardReason;

public final class RefusedOutcome implements AccessOutcome {
    public final GuardReason reason;

    public RefusedOutcome(GuardReason reason) {
        X3.j_2.e("reason", reason);
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefusedOutcome)) return false;
        return reason == ((RefusedOutcome) other).reason;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Refused(reason=" + reason + ")";
    }
}
