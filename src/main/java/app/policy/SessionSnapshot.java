/*
 * Immutable snapshot of one session's state: its phase and end reason, total and remaining
 * seconds, the usage date, several epoch-millisecond deadlines and timestamps, a three-part clock
 * checkpoint, the boot evidence, the access mode with its allowed packages, and reporting, plan
 * and routing details. Apart from value semantics it has no behaviour. It is built once through
 * the 26-argument constructor, and equals, hashCode and toString each visit all 26 fields in
 * declaration order. A new field has to be threaded through the constructor and all three methods,
 * or snapshots that differ only in that field would compare equal.
 */
package app.policy;

import java.util.Set;
import X3.j_2;

public final class SessionSnapshot {
    public final String sessionId;
    public final SessionPhase phase;
    public final long totalSeconds;
    public final long remainingSeconds;
    public final EndReason3 endReason;
    public final String usageDate;
    public final long startedAtEpochMs;
    public final long planDeadlineEpochMs;
    public final long wallDeadlineEpochMs;
    public final long pausedAtEpochMs;
    /**
     * endReason, pauseReason, origin and route are the reference fields that hashCode maps to 0
     * when they are null.
     */
    public final PauseReason pauseReason;
    /**
     * The checkpoint is three separate readings. equals compares each one on its own, so a
     * matching checkpointWallMs does not make two snapshots equal if checkpointElapsedMs or
     * checkpointAsleepMs differ.
     */
    public final long checkpointWallMs;
    public final long checkpointElapsedMs;
    public final long checkpointAsleepMs;
    public final BootStamp boot;
    public final Activation activation;
    public final AccessMode accessMode;
    /**
     * Raw Set held by reference: the constructor keeps the object it is given, so any later change
     * to that set, where the set allows one, shows through this snapshot and alters its hashCode.
     */
    public final Set allowedPackages;
    public final UnlockSource origin;
    public final int remoteRecordId;
    public final boolean reportUsage;
    public final long templateVersion;
    public final long restAfterSeconds;
    public final boolean outsidePlan;
    public final Route route;
    public final long usageMemberId;

    public SessionSnapshot(String sessionId, SessionPhase phase, long totalSeconds, long remainingSeconds, EndReason3 endReason, String usageDate, long startedAtEpochMs, long planDeadlineEpochMs, long wallDeadlineEpochMs, long pausedAtEpochMs, PauseReason pauseReason, long checkpointWallMs, long checkpointElapsedMs, long checkpointAsleepMs, BootStamp boot, Activation activation, AccessMode accessMode, Set allowedPackages, UnlockSource origin, int remoteRecordId, boolean reportUsage, long templateVersion, long restAfterSeconds, boolean outsidePlan, Route route, long usageMemberId) {
        // Six references go through j_2.e, each with its own field name, before any assignment;
        // phase, endReason, pauseReason, origin and route are not passed to it.
        j_2.e("sessionId", sessionId);
        j_2.e("usageDate", usageDate);
        j_2.e("boot", boot);
        j_2.e("activation", activation);
        j_2.e("accessMode", accessMode);
        j_2.e("allowedPackages", allowedPackages);
        this.sessionId = sessionId;
        this.phase = phase;
        this.totalSeconds = totalSeconds;
        this.remainingSeconds = remainingSeconds;
        this.endReason = endReason;
        this.usageDate = usageDate;
        this.startedAtEpochMs = startedAtEpochMs;
        this.planDeadlineEpochMs = planDeadlineEpochMs;
        this.wallDeadlineEpochMs = wallDeadlineEpochMs;
        this.pausedAtEpochMs = pausedAtEpochMs;
        this.pauseReason = pauseReason;
        this.checkpointWallMs = checkpointWallMs;
        this.checkpointElapsedMs = checkpointElapsedMs;
        this.checkpointAsleepMs = checkpointAsleepMs;
        this.boot = boot;
        this.activation = activation;
        this.accessMode = accessMode;
        this.allowedPackages = allowedPackages;
        this.origin = origin;
        this.remoteRecordId = remoteRecordId;
        this.reportUsage = reportUsage;
        this.templateVersion = templateVersion;
        this.restAfterSeconds = restAfterSeconds;
        this.outsidePlan = outsidePlan;
        this.route = route;
        this.usageMemberId = usageMemberId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionSnapshot)) return false;
        SessionSnapshot that = (SessionSnapshot) obj;
        if (!j_2.a(this.sessionId, that.sessionId)) return false;
        // Enum fields are compared with != because each enum constant is a single instance; the
        // remaining non-enum references go through j_2.a.
        if (this.phase != that.phase) return false;
        if (this.totalSeconds != that.totalSeconds) return false;
        if (this.remainingSeconds != that.remainingSeconds) return false;
        if (this.endReason != that.endReason) return false;
        if (!j_2.a(this.usageDate, that.usageDate)) return false;
        if (this.startedAtEpochMs != that.startedAtEpochMs) return false;
        if (this.planDeadlineEpochMs != that.planDeadlineEpochMs) return false;
        if (this.wallDeadlineEpochMs != that.wallDeadlineEpochMs) return false;
        if (this.pausedAtEpochMs != that.pausedAtEpochMs) return false;
        if (this.pauseReason != that.pauseReason) return false;
        if (this.checkpointWallMs != that.checkpointWallMs) return false;
        if (this.checkpointElapsedMs != that.checkpointElapsedMs) return false;
        if (this.checkpointAsleepMs != that.checkpointAsleepMs) return false;
        if (!j_2.a(this.boot, that.boot)) return false;
        if (this.activation != that.activation) return false;
        if (this.accessMode != that.accessMode) return false;
        if (!j_2.a(this.allowedPackages, that.allowedPackages)) return false;
        if (this.origin != that.origin) return false;
        if (this.remoteRecordId != that.remoteRecordId) return false;
        if (this.reportUsage != that.reportUsage) return false;
        if (this.templateVersion != that.templateVersion) return false;
        if (this.restAfterSeconds != that.restAfterSeconds) return false;
        if (this.outsidePlan != that.outsidePlan) return false;
        if (this.route != that.route) return false;
        // The last field's comparison is the return value, so true comes back only after all 26
        // checks pass.
        return this.usageMemberId == that.usageMemberId;
    }

    @Override
    public int hashCode() {
        // The hash starts from sessionId and folds each later field in with the 31 multiplier in
        // declaration order; reordering these steps changes the hash values but not equality.
        int result = sessionId.hashCode();
        result = 31 * result + phase.hashCode();
        result = 31 * result + (int)(totalSeconds ^ (totalSeconds >>> 32));
        result = 31 * result + (int)(remainingSeconds ^ (remainingSeconds >>> 32));
        result = 31 * result + (endReason == null ? 0 : endReason.hashCode());
        result = 31 * result + usageDate.hashCode();
        result = 31 * result + (int)(startedAtEpochMs ^ (startedAtEpochMs >>> 32));
        result = 31 * result + (int)(planDeadlineEpochMs ^ (planDeadlineEpochMs >>> 32));
        result = 31 * result + (int)(wallDeadlineEpochMs ^ (wallDeadlineEpochMs >>> 32));
        result = 31 * result + (int)(pausedAtEpochMs ^ (pausedAtEpochMs >>> 32));
        // A null reference adds 0, so for a null pauseReason this step is just 31 times the
        // previous value.
        result = 31 * result + (pauseReason == null ? 0 : pauseReason.hashCode());
        result = 31 * result + (int)(checkpointWallMs ^ (checkpointWallMs >>> 32));
        result = 31 * result + (int)(checkpointElapsedMs ^ (checkpointElapsedMs >>> 32));
        result = 31 * result + (int)(checkpointAsleepMs ^ (checkpointAsleepMs >>> 32));
        result = 31 * result + boot.hashCode();
        result = 31 * result + activation.hashCode();
        result = 31 * result + accessMode.hashCode();
        result = 31 * result + allowedPackages.hashCode();
        result = 31 * result + (origin == null ? 0 : origin.hashCode());
        // The int record id is added unchanged, which matches Integer.hashCode; a remoteRecordId
        // of 7 adds 7.
        result = 31 * result + remoteRecordId;
        // Booleans contribute the Boolean.hashCode constants, 1231 for true and 1237 for false.
        result = 31 * result + (reportUsage ? 1231 : 1237);
        result = 31 * result + (int)(templateVersion ^ (templateVersion >>> 32));
        result = 31 * result + (int)(restAfterSeconds ^ (restAfterSeconds >>> 32));
        result = 31 * result + (outsidePlan ? 1231 : 1237);
        result = 31 * result + (route == null ? 0 : route.hashCode());
        // High and low halves are XORed before the cast, as in Long.hashCode; a usageMemberId of
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int)(usageMemberId ^ (usageMemberId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // All 26 fields are printed as name=value pairs in declaration order; the set prints
        // through its own toString, and null references print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("SessionSnapshot(sessionId=");
        sb.append(sessionId);
        sb.append(", phase=");
        sb.append(phase);
        sb.append(", totalSeconds=");
        sb.append(totalSeconds);
        sb.append(", remainingSeconds=");
        sb.append(remainingSeconds);
        sb.append(", endReason=");
        sb.append(endReason);
        sb.append(", usageDate=");
        sb.append(usageDate);
        sb.append(", startedAtEpochMs=");
        sb.append(startedAtEpochMs);
        sb.append(", planDeadlineEpochMs=");
        sb.append(planDeadlineEpochMs);
        sb.append(", wallDeadlineEpochMs=");
        sb.append(wallDeadlineEpochMs);
        sb.append(", pausedAtEpochMs=");
        sb.append(pausedAtEpochMs);
        sb.append(", pauseReason=");
        sb.append(pauseReason);
        sb.append(", checkpointWallMs=");
        sb.append(checkpointWallMs);
        sb.append(", checkpointElapsedMs=");
        sb.append(checkpointElapsedMs);
        sb.append(", checkpointAsleepMs=");
        sb.append(checkpointAsleepMs);
        sb.append(", boot=");
        sb.append(boot);
        sb.append(", activation=");
        sb.append(activation);
        sb.append(", accessMode=");
        sb.append(accessMode);
        sb.append(", allowedPackages=");
        sb.append(allowedPackages);
        sb.append(", origin=");
        sb.append(origin);
        sb.append(", remoteRecordId=");
        sb.append(remoteRecordId);
        sb.append(", reportUsage=");
        sb.append(reportUsage);
        sb.append(", templateVersion=");
        sb.append(templateVersion);
        sb.append(", restAfterSeconds=");
        sb.append(restAfterSeconds);
        sb.append(", outsidePlan=");
        sb.append(outsidePlan);
        sb.append(", route=");
        sb.append(route);
        sb.append(", usageMemberId=");
        sb.append(usageMemberId);
        sb.append(")");
        return sb.toString();
    }
}
