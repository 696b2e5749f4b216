/*
 * Holds an immutable snapshot of a family's state: identifiers, revision, active user, members and
 * an error string, plus a ready flag. Its derived views treat members as FamilyMember values: one
 * finds the active user by id, another lists ACTIVE members in a fixed order. equals, hashCode and
 * toString cover all nine fields, so two snapshots are equal exactly when every field matches.
 */
package app.policy2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import X3.Intrinsics;
import I3.EmptyList;
import I3.p_2;
import app.policy.AccountStatus;
import app.policy.FamilyMember;
import app.text.BuilderHelpers;

public final class UiState {
    public final long activeEpoch;
    public final String activeUserId;
    public final String defaultUserId;
    public final String error;
    public final String familyId;
    public final String familyName;
    public final List members;
    public final long revision;
    /**
     * False only when bit 1 of the constructor's mask is set.
     */
    public final boolean ready;

    /**
     * Each set bit in i swaps in a default: 2 familyId, 4 familyName, 8 revision, 16
     * defaultUserId, 32 activeUserId, 64 activeEpoch, 128 members, 256 error, while bit 1 clears
     * ready. For example i = 130 (2 + 128) empties familyId, sets members to EmptyList.i, keeps
     * the other values and leaves ready true.
     */
    public UiState(String familyId, String familyName, long revision, String defaultUserId, String activeUserId, long activeEpoch, List list, String str, int i) {
        if ((i & 2) != 0) {
            familyId = "";
        }
        if ((i & 4) != 0) {
            familyName = "";
        }
        if ((i & 32) != 0) {
            activeUserId = "";
        }
        if ((i & 128) != 0) {
            list = EmptyList.i;
        }
        // These checks run after defaulting, so a masked-out null never reaches them.
        Intrinsics.e("familyId", familyId);
        Intrinsics.e("activeUserId", activeUserId);
        long revision2 = (i & 8) != 0 ? 0L : revision;
        String defaultUserId2 = (i & 16) != 0 ? "" : defaultUserId;
        long activeEpoch2 = (i & 64) == 0 ? activeEpoch : 0L;
        String str2 = (i & 256) == 0 ? str : "";
        this.ready = (i & 1) == 0;
        this.familyId = familyId;
        this.familyName = familyName;
        this.revision = revision2;
        this.defaultUserId = defaultUserId2;
        this.activeUserId = activeUserId;
        this.activeEpoch = activeEpoch2;
        this.members = list;
        this.error = str2;
    }

    /**
     * Returns the first member whose b equals activeUserId, or null when none matches, including
     * on an empty list.
     */
    public final FamilyMember findActiveUser() {
        for (Object member : this.members) {
            if (Intrinsics.a(((FamilyMember) member).userId, this.activeUserId)) {
                return (FamilyMember) member;
            }
        }
        return null;
    }

    public final List getActiveMembers() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.members.iterator();
        while (it.hasNext()) {
            FamilyMember keyRequest = (FamilyMember) it.next();
            if (keyRequest.status == AccountStatus.ACTIVE) {
                arrayList.add(keyRequest);
            }
        }
        // Sorted by sortOrder, with ties broken by createdAt through the chained comparator.
        return p_2.Z0(arrayList, new ChainedComparator(new OrderingComparator(0), 0));
    }

    public final boolean getHasMultipleActiveMembers() {
        // When not ready this is false without building the list.
        return this.ready && getActiveMembers().size() > 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (this.ready != uiState.ready) {
            return false;
        }
        if (!Intrinsics.a(this.familyId, uiState.familyId)) {
            return false;
        }
        if (!Intrinsics.a(this.familyName, uiState.familyName)) {
            return false;
        }
        if (this.revision != uiState.revision) {
            return false;
        }
        if (!Intrinsics.a(this.defaultUserId, uiState.defaultUserId)) {
            return false;
        }
        if (!Intrinsics.a(this.activeUserId, uiState.activeUserId)) {
            return false;
        }
        if (this.activeEpoch != uiState.activeEpoch) {
            return false;
        }
        if (Intrinsics.a(this.members, uiState.members)) {
            return Intrinsics.a(this.error, uiState.error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, and each long is
        // folded as j ^ (j >>> 32) like Long.hashCode, keeping the hash in step with equals.
        int iE = BuilderHelpers.e(BuilderHelpers.e((this.ready ? 1231 : 1237) * 31, 31, this.familyId), 31, this.familyName);
        long j = this.revision;
        int iE2 = BuilderHelpers.e(BuilderHelpers.e((iE + ((int) (j ^ (j >>> 32)))) * 31, 31, this.defaultUserId), 31, this.activeUserId);
        long j2 = this.activeEpoch;
        return (this.error == null ? 0 : this.error.hashCode()) + BuilderHelpers.addHashCode((iE2 + ((int) (j2 ^ (j2 >>> 32)))) * 31, 31, this.members);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(ready=");
        sb.append(this.ready);
        sb.append(", familyId=");
        sb.append(this.familyId);
        sb.append(", familyName=");
        sb.append(this.familyName);
        sb.append(", revision=");
        sb.append(this.revision);
        BuilderHelpers.B(sb, ", defaultUserId=", this.defaultUserId, ", activeUserId=", this.activeUserId);
        BuilderHelpers.A(sb, ", activeEpoch=", this.activeEpoch, ", members=");
        return sb.append(this.members).append(", error=").append(this.error).append(")").toString();
    }
}
