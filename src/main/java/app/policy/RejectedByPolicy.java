/*
 * RecordMarker that reports a refusal through one GuardReason, which is passed to j_2.e when the
 * marker is built. equals compares the reasons with != and hashCode returns the reason's hash.
 * toString prints Rejected(reason=...), the same text form that RejectedBySession uses.
 */
package app.policy;

import X3.j_2;

public final class RejectedByPolicy implements RecordMarker {
    public final GuardReason reason;

    public RejectedByPolicy(GuardReason reason) {
        j_2.e("reason", reason);
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RejectedByPolicy)) return false;
        RejectedByPolicy that = (RejectedByPolicy) obj;
        if (this.reason != that.reason) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Rejected(reason=" + reason + ")";
    }
}
