/*
 * Captures the outcome of a finished session as an immutable value: seconds consumed, when it
 * ended, why it ended, the usage date string and a remote record id. Equality and hashing cover
 * all five fields.
 */
package app.policy;

import runtime.Checks;

public final class SettledSessionSnapshot {
    public final long consumedSeconds;
    public final long endedAtEpochMs;
    public final int remoteRecordId;
    public final EndReason3 reason;
    public final String usageDate;

    /**
     * reason and usageDate must be non-null, which hashCode relies on; the numeric fields are
     * stored without range checks.
     */
    public SettledSessionSnapshot(long consumedSeconds, long endedAtEpochMs, EndReason3 reason, String usageDate, int remoteRecordId) {
        Checks.checkNotNullParam("reason", reason);
        Checks.checkNotNullParam("usageDate", usageDate);
        this.consumedSeconds = consumedSeconds;
        this.endedAtEpochMs = endedAtEpochMs;
        this.reason = reason;
        this.usageDate = usageDate;
        this.remoteRecordId = remoteRecordId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettledSessionSnapshot)) {
            return false;
        }
        SettledSessionSnapshot settledSessionSnapshot = (SettledSessionSnapshot) obj;
        // Checks the cheap primitive fields before the string comparison; any single difference
        // makes the two snapshots unequal.
        if (this.consumedSeconds != settledSessionSnapshot.consumedSeconds || this.endedAtEpochMs != settledSessionSnapshot.endedAtEpochMs || this.reason != settledSessionSnapshot.reason || !Checks.areEqual(this.usageDate, settledSessionSnapshot.usageDate) || this.remoteRecordId != settledSessionSnapshot.remoteRecordId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = Long.hashCode(this.consumedSeconds) * 31 + Long.hashCode(this.endedAtEpochMs);
        result = (this.reason.hashCode() + result * 31) * 31;
        // remoteRecordId is an int and is added directly as its own hash.
        return (result + this.usageDate.hashCode()) * 31 + this.remoteRecordId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SettledSessionSnapshot(consumedSeconds=");
        sb.append(this.consumedSeconds);
        sb.append(", endedAtEpochMs=");
        sb.append(this.endedAtEpochMs);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", usageDate=");
        sb.append(this.usageDate);
        sb.append(", remoteRecordId=");
        sb.append(this.remoteRecordId);
        sb.append(")");
        return sb.toString();
    }
}
