/*
 * Holds an immutable record of a pending grant. It keeps the record id and request kind, a
 * duration and an expected epoch, the requested scope, access mode with allowed packages, rest
 * time, armed and deadline times in epoch milliseconds, and three display strings. equals,
 * hashCode and toString each cover all thirteen fields in declaration order, so two snapshots are
 * equal only when every field matches. Nothing is computed from the values beyond those three
 * methods.
 */
package app.policy;

import java.util.Set;

import jvm.Intrinsics;

public final class PendingGrantSnapshot {
    public final int recordId;
    public final RequestKind source;
    public final long durationSeconds;
    public final long expectedEpoch;
    public final Set requestedScope;
    public final AccessMode accessMode;
    public final Set allowedPackages;
    public final long restAfterSeconds;
    /**
     * armedAtEpochMs and deadlineEpochMs are not checked against each other, and durationSeconds
     * is not checked against the gap between them.
     */
    public final long armedAtEpochMs;
    public final long deadlineEpochMs;
    public final String validUntilLabel;
    public final String userName;
    public final String userIconUrl;

    /**
     * No validation and no copying: both Sets stay shared with the caller, and numbers and strings
     * are taken exactly as passed.
     */
    public PendingGrantSnapshot(final int recordId, final RequestKind source, final long durationSeconds, final long expectedEpoch, final Set requestedScope, final AccessMode accessMode, final Set allowedPackages, final long restAfterSeconds, final long armedAtEpochMs, final long deadlineEpochMs, final String validUntilLabel, final String userName, final String userIconUrl) {
        this.recordId = recordId;
        this.source = source;
        this.durationSeconds = durationSeconds;
        this.expectedEpoch = expectedEpoch;
        this.requestedScope = requestedScope;
        this.accessMode = accessMode;
        this.allowedPackages = allowedPackages;
        this.restAfterSeconds = restAfterSeconds;
        this.armedAtEpochMs = armedAtEpochMs;
        this.deadlineEpochMs = deadlineEpochMs;
        this.validUntilLabel = validUntilLabel;
        this.userName = userName;
        this.userIconUrl = userIconUrl;
    }

    @Override
    public final boolean equals(final Object other) {
        // Identity short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingGrantSnapshot)) {
            return false;
        }
        final PendingGrantSnapshot pendingGrantSnapshot = (PendingGrantSnapshot)other;
        // recordId, the longs and the enums are compared with ==; both Sets and the three strings
        // go through Intrinsics.areEqual; the first mismatch returns false.
        if (this.recordId != pendingGrantSnapshot.recordId) {
            return false;
        }
        if (this.source != pendingGrantSnapshot.source) {
            return false;
        }
        if (this.durationSeconds != pendingGrantSnapshot.durationSeconds) {
            return false;
        }
        if (this.expectedEpoch != pendingGrantSnapshot.expectedEpoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedScope, pendingGrantSnapshot.requestedScope)) {
            return false;
        }
        if (this.accessMode != pendingGrantSnapshot.accessMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedPackages, pendingGrantSnapshot.allowedPackages)) {
            return false;
        }
        if (this.restAfterSeconds != pendingGrantSnapshot.restAfterSeconds) {
            return false;
        }
        if (this.armedAtEpochMs != pendingGrantSnapshot.armedAtEpochMs) {
            return false;
        }
        if (this.deadlineEpochMs != pendingGrantSnapshot.deadlineEpochMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntilLabel, pendingGrantSnapshot.validUntilLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, pendingGrantSnapshot.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userIconUrl, pendingGrantSnapshot.userIconUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from recordId * 31 plus the source hash, so recordId 2 with source hash h gives
        // 62 + h. The remaining fields are folded by 31 in declaration order, and each long is
        // reduced by XOR-ing its two halves. userIconUrl is added outside the last multiplication,
        // which equals the usual fold with it placed last. requestedScope alone adds 0 when null;
        // every other object field must be non-null or hashCode throws NullPointerException.
        return this.userIconUrl.hashCode() + (((((((((((this.source.hashCode() + this.recordId * 31)
                * 31 + (int)(this.durationSeconds ^ this.durationSeconds >>> 32))
                * 31 + (int)(this.expectedEpoch ^ this.expectedEpoch >>> 32))
                * 31 + (this.requestedScope == null ? 0 : this.requestedScope.hashCode()))
                * 31 + this.accessMode.hashCode())
                * 31 + this.allowedPackages.hashCode())
                * 31 + (int)(this.restAfterSeconds ^ this.restAfterSeconds >>> 32))
                * 31 + (int)(this.armedAtEpochMs ^ this.armedAtEpochMs >>> 32))
                * 31 + (int)(this.deadlineEpochMs ^ this.deadlineEpochMs >>> 32))
                * 31 + this.validUntilLabel.hashCode())
                * 31 + this.userName.hashCode())
                * 31;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, so validUntilLabel, userName and
        // userIconUrl appear verbatim in any log that prints this object.
        final StringBuilder sb = new StringBuilder();
        sb.append("PendingGrantSnapshot(recordId=");
        sb.append(this.recordId);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", durationSeconds=");
        sb.append(this.durationSeconds);
        sb.append(", expectedEpoch=");
        sb.append(this.expectedEpoch);
        sb.append(", requestedScope=");
        sb.append(this.requestedScope);
        sb.append(", accessMode=");
        sb.append(this.accessMode);
        sb.append(", allowedPackages=");
        sb.append(this.allowedPackages);
        sb.append(", restAfterSeconds=");
        sb.append(this.restAfterSeconds);
        sb.append(", armedAtEpochMs=");
        sb.append(this.armedAtEpochMs);
        sb.append(", deadlineEpochMs=");
        sb.append(this.deadlineEpochMs);
        sb.append(", validUntilLabel=");
        sb.append(this.validUntilLabel);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userIconUrl=");
        sb.append(this.userIconUrl);
        sb.append(")");
        return sb.toString();
    }
}
