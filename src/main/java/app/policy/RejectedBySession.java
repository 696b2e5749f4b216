/*
 * RecordMarker carrying one BlockReason2 that explains a rejection. equals compares the reason
 * with != and hashCode returns the reason's own hash, and toString prints Rejected(reason=...).
 */
package app.policy;

public final class RejectedBySession implements RecordMarker {
    public final BlockReason2 reason;

    public RejectedBySession(BlockReason2 reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RejectedBySession)) return false;
        RejectedBySession that = (RejectedBySession) obj;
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
