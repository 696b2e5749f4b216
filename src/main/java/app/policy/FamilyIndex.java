/*
 * Immutable index entry for a family: schema version, family ID, optional default user ID and
 * revision. copy derives a new entry with a new revision, and equality and hashing cover all four
 * fields.
 */
package app.policy;

import X3.j_2;

public final class FamilyIndex {
    public final int schemaVersion;
    public final String familyId;
    public final String defaultUserId;
    public final long revision;

    /**
     * The argument order is revision, familyId, defaultUserId, schemaVersion: revision first,
     * schema version last.
     */
    public FamilyIndex(long j, String str, String str2, int i) {
        j_2.e("familyId", str);
        this.schemaVersion = i;
        this.familyId = str;
        this.defaultUserId = str2;
        this.revision = j;
    }

    // Bit 4 of the mask keeps the current default user instead of the given one.
    public static FamilyIndex copy(FamilyIndex familyIndex, String str, long j, int i) {
        // schemaVersion and familyId always carry over, and the revision always comes from j.
        // Example: mask 4 with str "u2" keeps the old default user, mask 0 stores "u2", and mask 0
        // with null clears it.
        int i2 = familyIndex.schemaVersion;
        String str2 = familyIndex.familyId;
        if ((i & 4) != 0) {
            str = familyIndex.defaultUserId;
        }
        String str3 = str;
        j_2.e("familyId", str2);
        return new FamilyIndex(j, str2, str3, i2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FamilyIndex)) {
            return false;
        }
        FamilyIndex familyIndex = (FamilyIndex) obj;
        return this.schemaVersion == familyIndex.schemaVersion && j_2.a(this.familyId, familyIndex.familyId) && j_2.a(this.defaultUserId, familyIndex.defaultUserId) && this.revision == familyIndex.revision;
    }

    public final int hashCode() {
        int iE = B1.f_2.e(this.schemaVersion * 31, 31, this.familyId);
        String str = this.defaultUserId;
        // A null defaultUserId contributes 0 instead of calling hashCode.
        int iHashCode = (iE + (str == null ? 0 : str.hashCode())) * 31;
        long j = this.revision;
        return iHashCode + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FamilyIndex(schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", familyId=");
        sb.append(this.familyId);
        sb.append(", defaultUserId=");
        sb.append(this.defaultUserId);
        sb.append(", revision=");
        return B1.f_2.n(sb, this.revision, ")");
    }
}
