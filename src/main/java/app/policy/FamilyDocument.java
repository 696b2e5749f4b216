/*
 * Immutable value pairing a FamilyRecord with its member list and a revision number; equality and
 * hashing cover all three fields. toString always reports schemaVersion=1, a constant that is not
 * stored in the object.
 */
package app.policy;

import java.util.List;

import X3.j_2;

public final class FamilyDocument {
    public final FamilyRecord family;
    public final List members;
    public final long revision;

    public FamilyDocument(FamilyRecord familyRecord, List list, long revision) {
        this.family = familyRecord;
        this.members = list;
        this.revision = revision;
    }

    /**
     * Builds a fresh document from the given family, members and revision; members passes through
     * j_2.e first.
     */
    public static FamilyDocument copy(FamilyDocument familyDocument, FamilyRecord familyRecord, List list, long j) {
        j_2.e("members", list);
        return new FamilyDocument(familyRecord, list, j);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FamilyDocument)) {
            return false;
        }
        FamilyDocument familyDocument = (FamilyDocument) obj;
        return this.family.equals(familyDocument.family) && this.members.equals(familyDocument.members) && this.revision == familyDocument.revision;
    }

    public final int hashCode() {
        // The family hash seeds the mix and e1.b_2.y folds in the members. The revision's high and
        // low 32 bits are then XORed, e.g. revision 5 adds 5.
        int iY = e1.b_2.y((this.family.hashCode() + 31) * 31, 31, this.members);
        long j = this.revision;
        return iY + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FamilyDocument(schemaVersion=1, family=");
        sb.append(this.family);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", revision=");
        return B1.f_2.n(sb, this.revision, ")");
    }
}
