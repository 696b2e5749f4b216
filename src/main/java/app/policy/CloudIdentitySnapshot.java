/*
 * Holds a member list and which member is active, with the active member's id, name and icon. Only
 * the name and icon are required; the active id may be null. Equality and hashing include the
 * whole member list.
 */
package app.policy;

import java.util.List;
import runtime.Checks;

public final class CloudIdentitySnapshot {
    public final Long activeMemberId;
    public final String activeMemberIcon;
    public final String activeMemberName;
    /**
     * Typed as Object but always set from the constructor's List argument, so equality and hashing
     * follow the List contract's element-by-element rules.
     */
    public final Object members;

    /**
     * The list is stored as given without a null check; equals and hashCode call methods on it, so
     * it must be non-null for those.
     */
    public CloudIdentitySnapshot(Long activeMemberId, String activeMemberName, String activeMemberIcon, List list) {
        Checks.checkNotNullParam("activeMemberName", activeMemberName);
        Checks.checkNotNullParam("activeMemberIcon", activeMemberIcon);
        this.activeMemberId = activeMemberId;
        this.activeMemberName = activeMemberName;
        this.activeMemberIcon = activeMemberIcon;
        this.members = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CloudIdentitySnapshot) {
            CloudIdentitySnapshot cloudIdentitySnapshot = (CloudIdentitySnapshot) obj;
            if (Checks.areEqual(this.activeMemberId, cloudIdentitySnapshot.activeMemberId) && Checks.areEqual(this.activeMemberName, cloudIdentitySnapshot.activeMemberName) && Checks.areEqual(this.activeMemberIcon, cloudIdentitySnapshot.activeMemberIcon) && this.members.equals(cloudIdentitySnapshot.members)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int result = this.activeMemberId == null ? 0 : this.activeMemberId.hashCode();
        result = ((result * 31 + this.activeMemberName.hashCode()) * 31 + this.activeMemberIcon.hashCode()) * 31;
        // The members hash is added without a final multiply by 31, after the other three fields
        // are chained.
        return this.members.hashCode() + result;
    }

    public final String toString() {
        return "CloudIdentitySnapshot(activeMemberId=" + this.activeMemberId + ", activeMemberName=" + this.activeMemberName + ", activeMemberIcon=" + this.activeMemberIcon + ", members=" + this.members + ")";
    }
}
