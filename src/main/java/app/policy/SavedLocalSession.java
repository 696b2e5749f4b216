/*
 * Holds an immutable snapshot of one local session. It keeps the session's second counts,
 * epoch-millisecond time points, usage date string, end reason, activation and access mode with
 * the allowed package set, and three flags. equals, hashCode and toString each cover all seventeen
 * fields in declaration order, so two snapshots are equal only when every field matches. The class
 * computes nothing from the values beyond those three methods.
 */
package app.policy;

import java.util.Set;

import jvm.Intrinsics;

public final class SavedLocalSession {
    /**
     * Second counts are stored as given; remainingSeconds is never checked against totalSeconds,
     * and negative values are not rejected.
     */
    public final long totalSeconds;
    public final long remainingSeconds;
    public final EndReason3 endReason;
    public final String sessionId;
    public final long templateVersion;
    public final long restAfterSeconds;
    /**
     * None of the epoch-millisecond fields are checked for order against each other or for being
     * non-negative.
     */
    public final long startedAtEpochMs;
    public final String usageDate;
    public final long deadlineEpochMs;
    public final long wallDeadlineEpochMs;
    public final long pausedAtEpochMs;
    public final boolean reportUsage;
    public final boolean startedLocally;
    public final Activation activation;
    public final AccessMode accessMode;
    /**
     * Raw Set; its element type is not fixed here, and it is compared and hashed by its own equals
     * and hashCode.
     */
    public final Set allowedPackages;
    public final boolean outsidePlan;

    public SavedLocalSession(final long totalSeconds, final long remainingSeconds, final EndReason3 endReason, final String sessionId, final long templateVersion, final long restAfterSeconds, final long startedAtEpochMs, final String usageDate, final long deadlineEpochMs, final long wallDeadlineEpochMs, final long pausedAtEpochMs, final boolean reportUsage, final boolean startedLocally, final Activation activation, final AccessMode accessMode, final Set allowedPackages, final boolean outsidePlan) {
        // Every value is stored as passed and no copy is made here, so the allowed package Set is
        // shared with the caller; if that Set changes later, equals and hashCode change with it.
        this.totalSeconds = totalSeconds;
        this.remainingSeconds = remainingSeconds;
        this.endReason = endReason;
        this.sessionId = sessionId;
        this.templateVersion = templateVersion;
        this.restAfterSeconds = restAfterSeconds;
        this.startedAtEpochMs = startedAtEpochMs;
        this.usageDate = usageDate;
        this.deadlineEpochMs = deadlineEpochMs;
        this.wallDeadlineEpochMs = wallDeadlineEpochMs;
        this.pausedAtEpochMs = pausedAtEpochMs;
        this.reportUsage = reportUsage;
        this.startedLocally = startedLocally;
        this.activation = activation;
        this.accessMode = accessMode;
        this.allowedPackages = allowedPackages;
        this.outsidePlan = outsidePlan;
    }

    @Override
    public final boolean equals(final Object other) {
        // Identity short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedLocalSession)) {
            return false;
        }
        final SavedLocalSession savedLocalSession = (SavedLocalSession)other;
        // Fields are compared in declaration order and the first difference returns false. Longs
        // and booleans use ==, and enums use reference comparison, which is exact for enum
        // constants. Strings and the package set go through Intrinsics.areEqual.
        if (this.totalSeconds != savedLocalSession.totalSeconds) {
            return false;
        }
        if (this.remainingSeconds != savedLocalSession.remainingSeconds) {
            return false;
        }
        if (this.endReason != savedLocalSession.endReason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, savedLocalSession.sessionId)) {
            return false;
        }
        if (this.templateVersion != savedLocalSession.templateVersion) {
            return false;
        }
        if (this.restAfterSeconds != savedLocalSession.restAfterSeconds) {
            return false;
        }
        if (this.startedAtEpochMs != savedLocalSession.startedAtEpochMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageDate, savedLocalSession.usageDate)) {
            return false;
        }
        if (this.deadlineEpochMs != savedLocalSession.deadlineEpochMs) {
            return false;
        }
        if (this.wallDeadlineEpochMs != savedLocalSession.wallDeadlineEpochMs) {
            return false;
        }
        if (this.pausedAtEpochMs != savedLocalSession.pausedAtEpochMs) {
            return false;
        }
        if (this.reportUsage != savedLocalSession.reportUsage) {
            return false;
        }
        if (this.startedLocally != savedLocalSession.startedLocally) {
            return false;
        }
        if (this.activation != savedLocalSession.activation) {
            return false;
        }
        if (this.accessMode != savedLocalSession.accessMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedPackages, savedLocalSession.allowedPackages)) {
            return false;
        }
        if (this.outsidePlan != savedLocalSession.outsidePlan) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. The endReason term is added to
        // the earlier fold, which gives the same result as putting it third. Each long is reduced
        // to an int by XOR-ing its high 32 bits into its low ones, so 5 contributes 5 and
        // 4294967297L (both halves 1) contributes 0. Booleans add 1231 for true and 1237 for
        // false, as Boolean.hashCode does. endReason, sessionId, usageDate, activation, accessMode
        // and allowedPackages are dereferenced directly, so all must be non-null or hashCode
        // throws NullPointerException.
        return ((((((((((((((this.endReason.hashCode() + ((int)(this.totalSeconds ^ this.totalSeconds >>> 32) * 31 + (int)(this.remainingSeconds ^ this.remainingSeconds >>> 32)) * 31)
                * 31 + this.sessionId.hashCode())
                * 31 + (int)(this.templateVersion ^ this.templateVersion >>> 32))
                * 31 + (int)(this.restAfterSeconds ^ this.restAfterSeconds >>> 32))
                * 31 + (int)(this.startedAtEpochMs ^ this.startedAtEpochMs >>> 32))
                * 31 + this.usageDate.hashCode())
                * 31 + (int)(this.deadlineEpochMs ^ this.deadlineEpochMs >>> 32))
                * 31 + (int)(this.wallDeadlineEpochMs ^ this.wallDeadlineEpochMs >>> 32))
                * 31 + (int)(this.pausedAtEpochMs ^ this.pausedAtEpochMs >>> 32))
                * 31 + (this.reportUsage ? 1231 : 1237))
                * 31 + (this.startedLocally ? 1231 : 1237))
                * 31 + this.activation.hashCode())
                * 31 + this.accessMode.hashCode())
                * 31 + this.allowedPackages.hashCode())
                * 31 + (this.outsidePlan ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Builds SavedLocalSession(name=value, ...) with every field in declaration order; a null
        // object field prints as "null", and the package set prints through its own toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("SavedLocalSession(totalSeconds=");
        sb.append(this.totalSeconds);
        sb.append(", remainingSeconds=");
        sb.append(this.remainingSeconds);
        sb.append(", endReason=");
        sb.append(this.endReason);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append(", restAfterSeconds=");
        sb.append(this.restAfterSeconds);
        sb.append(", startedAtEpochMs=");
        sb.append(this.startedAtEpochMs);
        sb.append(", usageDate=");
        sb.append(this.usageDate);
        sb.append(", deadlineEpochMs=");
        sb.append(this.deadlineEpochMs);
        sb.append(", wallDeadlineEpochMs=");
        sb.append(this.wallDeadlineEpochMs);
        sb.append(", pausedAtEpochMs=");
        sb.append(this.pausedAtEpochMs);
        sb.append(", reportUsage=");
        sb.append(this.reportUsage);
        sb.append(", startedLocally=");
        sb.append(this.startedLocally);
        sb.append(", activation=");
        sb.append(this.activation);
        sb.append(", accessMode=");
        sb.append(this.accessMode);
        sb.append(", allowedPackages=");
        sb.append(this.allowedPackages);
        sb.append(", outsidePlan=");
        sb.append(this.outsidePlan);
        sb.append(")");
        return sb.toString();
    }
}
