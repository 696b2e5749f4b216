/*
 * Records which family and user are the active subject, with epoch and updatedAt values, as an
 * immutable value whose equality and hash cover all four fields.
 */
package app.policy;

import runtime.Checks;

public final class ActiveSubjectRecord {
    public final String familyId;
    public final String userId;
    public final long epoch;
    public final long updatedAt;

    /**
     * familyId and userId must be non-null; epoch and updatedAt are stored without range checks.
     */
    public ActiveSubjectRecord(long epoch, long updatedAt, String familyId, String userId) {
        Checks.checkNotNullParam("familyId", familyId);
        Checks.checkNotNullParam("userId", userId);
        this.familyId = familyId;
        this.userId = userId;
        this.epoch = epoch;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActiveSubjectRecord) {
            ActiveSubjectRecord activeSubjectRecord = (ActiveSubjectRecord) obj;
            if (Checks.areEqual(this.familyId, activeSubjectRecord.familyId) && Checks.areEqual(this.userId, activeSubjectRecord.userId) && this.epoch == activeSubjectRecord.epoch && this.updatedAt == activeSubjectRecord.updatedAt) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Seeded with 31, then chains familyId, userId, epoch and updatedAt in that order.
        int result = ((31 + this.familyId.hashCode()) * 31 + this.userId.hashCode()) * 31;
        return (result + Long.hashCode(this.epoch)) * 31 + Long.hashCode(this.updatedAt);
    }

    public final String toString() {
        // schemaVersion=1 is fixed text in the output, not a field of the record.
        StringBuilder sb = new StringBuilder("ActiveSubjectRecord(schemaVersion=1, familyId=");
        sb.append(this.familyId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", epoch=");
        sb.append(this.epoch);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
