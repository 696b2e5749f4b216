/*
 * Holds one immutable snapshot of synced policy data: the grant, remote policy, quiz config,
 * active member details and the member list, with value equality over all seven fields.
 */
package app.policy;

import X3.j_2;
import quiz.RemoteQuizConfig;

import java.util.List;

public final class PolicySyncSnapshot {
    public final PolicyConfig grant;
    public final RemotePolicy remotePolicy;
    public final RemoteQuizConfig quiz;
    public final Long activeMemberId;
    public final String activeMemberName;
    public final String activeMemberIcon;
    /**
     * Declared as Object although the constructor only accepts a List; equals and hashCode call
     * members directly, so it must be non-null.
     */
    public final Object members;

    public PolicySyncSnapshot(PolicyConfig grant, RemotePolicy remotePolicy, RemoteQuizConfig quiz, Long activeMemberId, String activeMemberName, String activeMemberIcon, List members) {
        // Name and icon are passed to j_2.e before assignment; hashCode dereferences both without
        // a null check.
        j_2.e("activeMemberName", activeMemberName);
        j_2.e("activeMemberIcon", activeMemberIcon);
        this.grant = grant;
        this.remotePolicy = remotePolicy;
        this.quiz = quiz;
        this.activeMemberId = activeMemberId;
        this.activeMemberName = activeMemberName;
        this.activeMemberIcon = activeMemberIcon;
        this.members = members;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PolicySyncSnapshot) {
            PolicySyncSnapshot that = (PolicySyncSnapshot) other;
            if (j_2.a(grant, that.grant) && j_2.a(remotePolicy, that.remotePolicy) && j_2.a(quiz, that.quiz) && j_2.a(activeMemberId, that.activeMemberId) && j_2.a(activeMemberName, that.activeMemberName) && j_2.a(activeMemberIcon, that.activeMemberIcon) && members.equals(that.members)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // grant, remotePolicy, quiz and activeMemberId may be null, and each hashes to 0 when
        // absent; the 31 multiplier chains the fields in declaration order.
        int result = (grant == null ? 0 : grant.hashCode());
        result = result * 31 + (remotePolicy == null ? 0 : remotePolicy.hashCode());
        result = result * 31 + (quiz == null ? 0 : quiz.hashCode());
        result = result * 31 + (activeMemberId == null ? 0 : activeMemberId.hashCode());
        result = result * 31 + activeMemberName.hashCode();
        result = result * 31 + activeMemberIcon.hashCode();
        return result * 31 + members.hashCode();
    }

    public String toString() {
        return "PolicySyncSnapshot(grant=" + grant + ", remotePolicy=" + remotePolicy + ", quiz=" + quiz + ", activeMemberId=" + activeMemberId + ", activeMemberName=" + activeMemberName + ", activeMemberIcon=" + activeMemberIcon + ", members=" + members + ")";
    }
}
