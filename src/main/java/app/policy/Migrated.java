/*
 * Migration outcome that records the family and user ids a migration produced. Both must be
 * non-null at construction, and equality requires both to match.
 */
package app.policy;

import app.util.Checks;

public final class Migrated implements MigrationOutcome {
    public final String familyId;
    public final String userId;

    public Migrated(String familyId, String userId) {
        Checks.checkNotNullParameter("familyId", familyId);
        Checks.checkNotNullParameter("userId", userId);
        this.familyId = familyId;
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Migrated)) {
            return false;
        }
        if (!Checks.areEqual(this.familyId, ((Migrated) obj).familyId)) {
            return false;
        }
        if (!Checks.areEqual(this.userId, ((Migrated) obj).userId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is familyId's hash times 31 plus userId's hash, following the order equals
        // compares them in, so swapping the two ids gives a different hash.
        return this.userId.hashCode() + (this.familyId.hashCode() * 31);
    }

    public final String toString() {
        return "Migrated(familyId=" + this.familyId + ", userId=" + this.userId + ")";
    }
}
