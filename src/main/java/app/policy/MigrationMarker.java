/*
 * The stored mark of the family migration: its TransferState, the family and default user it
 * moves to, when it was written and the app version that wrote it.
 */
package app.policy;

import java.util.Objects;

/**
 * Carries one migration mark as five final fields with value equality. equals and hashCode both
 * cover status, both ids, the time and the version, so two marks that differ only in migratedAt
 * are not equal.
 */
public final class MigrationMarker {
    public final TransferState status;
    public final String familyId;
    public final String defaultUserId;
    public final long migratedAt;
    public final String sourceVersion;

    public MigrationMarker(TransferState status, String familyId, String defaultUserId, long migratedAt,
            String sourceVersion) {
        this.status = status;
        this.familyId = familyId;
        this.defaultUserId = defaultUserId;
        this.migratedAt = migratedAt;
        this.sourceVersion = sourceVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MigrationMarker)) return false;
        MigrationMarker that = (MigrationMarker) o;
        // status is compared by reference. The strings are compared with Objects.equals, so two
        // null ids count as equal.
        return status == that.status && Objects.equals(familyId, that.familyId)
                && Objects.equals(defaultUserId, that.defaultUserId) && migratedAt == that.migratedAt
                && Objects.equals(sourceVersion, that.sourceVersion);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes migratedAt and accepts null fields, which keeps the hash in line with
        // equals.
        return Objects.hash(status, familyId, defaultUserId, migratedAt, sourceVersion);
    }

    @Override
    public String toString() {
        return "MigrationMarker(status=" + status + ", familyId=" + familyId + ", defaultUserId=" + defaultUserId
                + ", migratedAt=" + migratedAt + ", sourceVersion=" + sourceVersion + ")";
    }
}
