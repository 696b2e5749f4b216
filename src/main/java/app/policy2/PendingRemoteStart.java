/*
 * Immutable record of a remote start request. It holds the requested duration, expected epoch,
 * requested scope, access mode, allowed packages, rest time afterwards, a record id with its
 * RemoteStartSource, a deadline, and three display strings. copy derives a new request that always
 * takes a new record id and source, and optionally a new deadline and new strings. equals,
 * hashCode and toString cover all twelve fields.
 */
package app.policy2;

import app.policy.AccessMode;
import app.text.BuilderHelpers;
import app.core.Formats;
import X3.Intrinsics;

import java.util.Set;

public final class PendingRemoteStart {
    public final long durationSeconds;
    public final long expectedEpoch;
    /**
     * The only nullable set: hashCode maps it to 0. allowedPackages, accessMode and source are
     * hashed directly, so they must be non-null for hashCode.
     */
    public final Set requestedScope;
    public final AccessMode accessMode;
    public final Set allowedPackages;
    public final long restAfterSeconds;
    public final int recordId;
    public final RemoteStartSource source;
    public final long deadlineEpochMs;
    public final String validUntilLabel;
    public final String userName;
    public final String userIconUrl;

    public PendingRemoteStart(long j, long j2, Set set, AccessMode accessMode, Set set2, long j3, int i, RemoteStartSource remoteStartSource, long j4, String str, String str2, String str3) {
        Intrinsics.e("validUntilLabel", str);
        Intrinsics.e("userName", str2);
        Intrinsics.e("userIconUrl", str3);
        this.durationSeconds = j;
        this.expectedEpoch = j2;
        this.requestedScope = set;
        this.accessMode = accessMode;
        this.allowedPackages = set2;
        this.restAfterSeconds = j3;
        this.recordId = i;
        this.source = remoteStartSource;
        this.deadlineEpochMs = j4;
        this.validUntilLabel = str;
        this.userName = str2;
        this.userIconUrl = str3;
    }

    // recordId and source are always replaced; a set bit in the mask keeps the current value of the other fields
    public static PendingRemoteStart copy(PendingRemoteStart pendingRemoteStart, int i, RemoteStartSource remoteStartSource, long j, String str, String str2, String str3, int i2) {
        long j2 = pendingRemoteStart.durationSeconds;
        long j3 = pendingRemoteStart.expectedEpoch;
        Set set = pendingRemoteStart.requestedScope;
        AccessMode accessMode = pendingRemoteStart.accessMode;
        Set set2 = pendingRemoteStart.allowedPackages;
        long j4 = pendingRemoteStart.restAfterSeconds;
        // Bits 256, 512, 1024 and 2048 guard deadlineEpochMs, validUntilLabel, userName and
        // userIconUrl. For example, mask 3584 (512 + 1024 + 2048) takes only the new deadline j,
        // and mask 0 takes all four new values. The first six fields are always carried over.
        long j5 = (i2 & 256) != 0 ? pendingRemoteStart.deadlineEpochMs : j;
        String str4 = (i2 & 512) != 0 ? pendingRemoteStart.validUntilLabel : str;
        String str5 = (i2 & 1024) != 0 ? pendingRemoteStart.userName : str2;
        String str6 = (i2 & 2048) != 0 ? pendingRemoteStart.userIconUrl : str3;
        Intrinsics.e("source", remoteStartSource);
        Intrinsics.e("validUntilLabel", str4);
        Intrinsics.e("userName", str5);
        Intrinsics.e("userIconUrl", str6);
        return new PendingRemoteStart(j2, j3, set, accessMode, set2, j4, i, remoteStartSource, j5, str4, str5, str6);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRemoteStart)) {
            return false;
        }
        PendingRemoteStart other = (PendingRemoteStart) obj;
        if (this.durationSeconds != other.durationSeconds || this.expectedEpoch != other.expectedEpoch || !Intrinsics.a(this.requestedScope, other.requestedScope) || this.accessMode != other.accessMode || !Intrinsics.a(this.allowedPackages, other.allowedPackages) || this.restAfterSeconds != other.restAfterSeconds || this.recordId != other.recordId || this.source != other.source || this.deadlineEpochMs != other.deadlineEpochMs || !Intrinsics.a(this.validUntilLabel, other.validUntilLabel) || !Intrinsics.a(this.userName, other.userName) || !Intrinsics.a(this.userIconUrl, other.userIconUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.durationSeconds;
        long j2 = this.expectedEpoch;
        Set set = this.requestedScope;
        // A null requestedScope contributes 0; each long is folded as high XOR low 32 bits before
        // its multiply by 31.
        int hashCode = (this.accessMode.hashCode() + (((((((int) (j ^ (j >>> 32))) * 31) + ((int) ((j2 >>> 32) ^ j2))) * 31) + (set == null ? 0 : set.hashCode())) * 31)) * 31;
        int i2 = (this.allowedPackages.hashCode() + hashCode) * 31;
        long j3 = this.restAfterSeconds;
        int hashCode2 = (this.source.hashCode() + ((((i2 + ((int) ((j3 >>> 32) ^ j3))) * 31) + this.recordId) * 31)) * 31;
        long j4 = this.deadlineEpochMs;
        return this.userIconUrl.hashCode() + BuilderHelpers.combineHash(BuilderHelpers.combineHash((hashCode2 + ((int) ((j4 >>> 32) ^ j4))) * 31, 31, this.validUntilLabel), 31, this.userName);
    }

    public final String toString() {
        StringBuilder builder = Formats.builderWithLong(this.durationSeconds, "PendingRemoteStart(durationSeconds=", ", expectedEpoch=");
        builder.append(this.expectedEpoch);
        builder.append(", requestedScope=");
        builder.append(this.requestedScope);
        builder.append(", accessMode=");
        builder.append(this.accessMode);
        builder.append(", allowedPackages=");
        builder.append(this.allowedPackages);
        BuilderHelpers.appendLong(builder, ", restAfterSeconds=", this.restAfterSeconds, ", recordId=");
        builder.append(this.recordId);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", deadlineEpochMs=");
        builder.append(this.deadlineEpochMs);
        builder.append(", validUntilLabel=");
        builder.append(this.validUntilLabel);
        BuilderHelpers.appendStrings(builder, ", userName=", this.userName, ", userIconUrl=", this.userIconUrl);
        builder.append(")");
        return builder.toString();
    }
}
