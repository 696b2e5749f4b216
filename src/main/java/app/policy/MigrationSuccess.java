/*
 * MigrationOutcome when the marker already says the migration is done and the family and active
 * subject check out; it names the migrated family and default user.
 */
package app.policy;

import java.util.Objects;

public final class MigrationSuccess implements MigrationOutcome {
    public final String familyId;
    public final String userId;

    public MigrationSuccess(String familyId, String userId) {
        this.familyId = familyId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MigrationSuccess)) return false;
        MigrationSuccess that = (MigrationSuccess) o;
        return Objects.equals(familyId, that.familyId) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(familyId) * 31 + Objects.hashCode(userId);
    }

    @Override
    public String toString() {
        return "AlreadyMigrated(familyId=" + familyId + ", userId=" + userId + ")";
    }
}
