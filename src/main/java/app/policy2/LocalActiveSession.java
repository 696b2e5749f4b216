/*
 * Immutable snapshot of one running local session: the execution plan, seconds left, start and
 * wall-deadline times, usage date, pause state, route and usage member id. Changes go through
 * copy, which builds a new instance. equals and hashCode cover all nine fields, so two snapshots
 * compare by value.
 */
package app.policy2;

import app.policy.EndReason3;
import app.policy.PauseReason;
import app.policy.PolicyExecutionPlan;
import app.policy.Route;
import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class LocalActiveSession {
    public final PolicyExecutionPlan plan;
    public final long remainingSeconds;
    public final long startedAtEpochMs;
    public final String usageDate;
    public final long wallDeadlineEpochMs;
    /**
     * Zero means running; isPaused treats any positive value as the time the session was paused.
     */
    public final long pausedAtEpochMs;
    /**
     * May be null; hashCode maps null to 0, as it does for route.
     */
    public final PauseReason pauseReason;
    public final Route route;
    public final long usageMemberId;

    public LocalActiveSession(PolicyExecutionPlan policyExecutionPlan, long j, long j2, String str, long j3, long j4, PauseReason pauseReason, Route route, long j5) {
        Intrinsics.e("usageDate", str);
        this.plan = policyExecutionPlan;
        this.remainingSeconds = j;
        this.startedAtEpochMs = j2;
        this.usageDate = str;
        this.wallDeadlineEpochMs = j3;
        this.pausedAtEpochMs = j4;
        this.pauseReason = pauseReason;
        this.route = route;
        this.usageMemberId = j5;
    }

    // a set bit in the mask keeps the current value of that field
    public static LocalActiveSession copy(LocalActiveSession localActiveSession, long j, long j2, PauseReason pauseReason, int i) {
        PolicyExecutionPlan policyExecutionPlan = localActiveSession.plan;
        // Only remainingSeconds, pausedAtEpochMs and pauseReason can change, through bits 2, 32
        // and 64; every other field is carried over unchanged. For example, mask 66 keeps
        // remainingSeconds and pauseReason and takes j2 as the new pause time.
        long j3 = (i & 2) != 0 ? localActiveSession.remainingSeconds : j;
        long j4 = localActiveSession.startedAtEpochMs;
        String str = localActiveSession.usageDate;
        long j5 = localActiveSession.wallDeadlineEpochMs;
        long j6 = (i & 32) != 0 ? localActiveSession.pausedAtEpochMs : j2;
        PauseReason pauseReason2 = (i & 64) != 0 ? localActiveSession.pauseReason : pauseReason;
        Route route = localActiveSession.route;
        long j7 = localActiveSession.usageMemberId;
        Intrinsics.e("usageDate", str);
        return new LocalActiveSession(policyExecutionPlan, j3, j4, str, j5, j6, pauseReason2, route, j7);
    }

    public final EndReason3 endReason() {
        // Maps by the ordinal of the plan's end reason: 1 gives DAILY_LIMIT, 2 gives WINDOW_END,
        // and any other ordinal gives SESSION_LIMIT. Reordering that enum therefore changes the
        // result.
        int ordinal = this.plan.endReason.ordinal();
        return ordinal != 1 ? ordinal != 2 ? EndReason3.SESSION_LIMIT : EndReason3.WINDOW_END : EndReason3.DAILY_LIMIT;
    }

    public final boolean isPaused() {
        return this.pausedAtEpochMs > 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalActiveSession)) {
            return false;
        }
        LocalActiveSession other = (LocalActiveSession) obj;
        if (!Intrinsics.a(this.plan, other.plan) || this.remainingSeconds != other.remainingSeconds || this.startedAtEpochMs != other.startedAtEpochMs || !Intrinsics.a(this.usageDate, other.usageDate) || this.wallDeadlineEpochMs != other.wallDeadlineEpochMs || this.pausedAtEpochMs != other.pausedAtEpochMs || this.pauseReason != other.pauseReason || this.route != other.route || this.usageMemberId != other.usageMemberId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.plan.hashCode();
        long j = this.remainingSeconds;
        long j2 = this.startedAtEpochMs;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, the same fold
        // Long.hashCode uses, before the multiply-by-31 chain.
        int e = BuilderHelpers.combineHash(((((hashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31) + ((int) ((j2 >>> 32) ^ j2))) * 31, 31, this.usageDate);
        long j3 = this.wallDeadlineEpochMs;
        long j4 = this.pausedAtEpochMs;
        int hashCode2 = (((e + ((int) ((j3 >>> 32) ^ j3))) * 31) + ((int) ((j4 >>> 32) ^ j4))) * 31;
        PauseReason pauseReason = this.pauseReason;
        int hashCode3 = (hashCode2 + (pauseReason == null ? 0 : pauseReason.hashCode())) * 31;
        Route route = this.route;
        int hashCode4 = (hashCode3 + (route != null ? route.hashCode() : 0)) * 31;
        long j5 = this.usageMemberId;
        return hashCode4 + ((int) (j5 ^ (j5 >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalActiveSession(plan=");
        sb.append(this.plan);
        sb.append(", remainingSeconds=");
        sb.append(this.remainingSeconds);
        BuilderHelpers.appendLong(sb, ", startedAtEpochMs=", this.startedAtEpochMs, ", usageDate=");
        sb.append(this.usageDate);
        sb.append(", wallDeadlineEpochMs=");
        sb.append(this.wallDeadlineEpochMs);
        BuilderHelpers.appendLong(sb, ", pausedAtEpochMs=", this.pausedAtEpochMs, ", pauseReason=");
        sb.append(this.pauseReason);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", usageMemberId=");
        return BuilderHelpers.appendLongToString(sb, this.usageMemberId, ")");
    }
}
