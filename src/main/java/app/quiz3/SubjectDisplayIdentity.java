/*
 * Pairs an optional cloud member with an optional local member as a value type, with equals,
 * hashCode and toString all built from both fields.
 */
package app.quiz3;

import X3.j_2;
import app.policy.CloudMember;
import app.policy.FamilyMember;

public final class SubjectDisplayIdentity {
    public final CloudMember cloud;
    public final FamilyMember local;

    public SubjectDisplayIdentity(CloudMember cloudMember, FamilyMember localMember) {
        this.cloud = cloudMember;
        this.local = localMember;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectDisplayIdentity)) {
            return false;
        }
        SubjectDisplayIdentity subjectDisplayIdentity = (SubjectDisplayIdentity) obj;
        // Two identities are equal only when j_2.a holds for both cloud and local, with cloud
        // checked first.
        if (!j_2.a(this.cloud, subjectDisplayIdentity.cloud)) {
            return false;
        }
        return j_2.a(this.local, subjectDisplayIdentity.local);
    }

    @Override
    public final int hashCode() {
        CloudMember cloudMember = this.cloud;
        // A null field counts as 0, and the cloud hash is multiplied by 31. For example, both null
        // gives 0, and a null cloud with a local hash of 7 gives 7.
        int iHashCode = (cloudMember == null ? 0 : cloudMember.hashCode()) * 31;
        FamilyMember localMember = this.local;
        return iHashCode + (localMember != null ? localMember.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SubjectDisplayIdentity(cloud=" + this.cloud + ", local=" + this.local + ")";
    }
}
