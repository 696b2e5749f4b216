/*
 * Holds one validated, immutable plan for a rule-sourced access session: its activation, how it
 * ends, a time budget, an optional deadline, the access mode with its allowed packages, rest time,
 * template version and owning session. The constructor stores every field and then rejects bad
 * combinations, so any instance a caller receives already satisfies those rules. Equality, hashing
 * and the text form cover all stored fields. Hashing and the text form also include a fixed RULE
 * source and a null record id, which are constants rather than fields.
 */
package app.policy;

import java.util.Set;
import runtime.Checks;
import text.regex.StringUtils;

public final class PolicyExecutionPlan {
    public final String planId;
    public final Activation activation;
    public final EndReason3 endReason;
    public final long budgetSeconds;
    public final Long deadlineEpochMs;
    public final AccessMode accessMode;
    public final Set allowedPackages;
    public final long restAfterSeconds;
    public final long templateVersion;
    public final String sessionId;
    public final boolean outsidePlan;

    // Bit 0x1000 of defaults leaves outsidePlan at false.
    public PolicyExecutionPlan(String planId, Activation activation, EndReason3 endReason, long budgetSeconds, Long deadlineEpochMs, AccessMode accessMode, Set allowedPackages, long restAfterSeconds, long templateVersion, String sessionId, boolean outsidePlan, int defaults) {
        // True when sessionId is null or blank, a case the check further down rejects.
        boolean isBlank;
        // Only these four are checked for null here; endReason, deadlineEpochMs and sessionId may
        // arrive null and are judged by the rules further down.
        Checks.checkNotNullParam("id", planId);
        Checks.checkNotNullParam("activation", activation);
        Checks.checkNotNullParam("accessMode", accessMode);
        Checks.checkNotNullParam("allowedPackages", allowedPackages);
        this.planId = planId;
        this.activation = activation;
        this.endReason = endReason;
        this.budgetSeconds = budgetSeconds;
        this.deadlineEpochMs = deadlineEpochMs;
        this.accessMode = accessMode;
        this.allowedPackages = allowedPackages;
        this.restAfterSeconds = restAfterSeconds;
        this.templateVersion = templateVersion;
        this.sessionId = sessionId;
        this.outsidePlan = (defaults & 4096) != 0 ? false : outsidePlan;
        // Validation runs after the fields are set, but every failure throws, so no half-checked
        // instance ever reaches the caller.
        if (text.regex.StringUtils.isBlank(planId)) {
            throw new IllegalArgumentException("plan id is blank");
        }
        if (budgetSeconds <= 0) {
            throw new IllegalArgumentException("budgetSeconds must be positive");
        }
        // A null deadline means there is none; a present one must be above zero, so 0 is rejected
        // as well.
        if (deadlineEpochMs != null && deadlineEpochMs <= 0) {
            throw new IllegalArgumentException("deadlineEpochMs must be positive");
        }
        if (restAfterSeconds < 0) {
            throw new IllegalArgumentException("restAfterSeconds must not be negative");
        }
        if (templateVersion < 0) {
            throw new IllegalArgumentException("templateVersion must not be negative");
        }
        if (sessionId != null && !text.regex.StringUtils.isBlank(sessionId)) {
            isBlank = false;
        } else {
            isBlank = true;
        }
        if (isBlank) {
            throw new IllegalArgumentException("rule plans need a session id");
        }
        // A null endReason fails all three comparisons and is rejected here, so every plan ends on
        // exactly one of these three reasons.
        if (endReason != EndReason3.SESSION_LIMIT && endReason != EndReason3.DAILY_LIMIT && endReason != EndReason3.WINDOW_END) {
            throw new IllegalArgumentException("rule plans end on a session, daily or window limit");
        }
        // Rest is tied to the session limit: restAfterSeconds 300 with WINDOW_END throws, while
        // restAfterSeconds 0 is accepted with any of the three reasons.
        if (restAfterSeconds != 0 && endReason != EndReason3.SESSION_LIMIT) {
            throw new IllegalArgumentException("only a session-limit plan carries rest");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PolicyExecutionPlan) {
            PolicyExecutionPlan policyExecutionPlan = (PolicyExecutionPlan) obj;
            // Compares every stored field; the fixed source and record id are the same for all
            // plans and need no comparison.
            if (Checks.areEqual(this.planId, policyExecutionPlan.planId) && this.activation == policyExecutionPlan.activation && this.endReason == policyExecutionPlan.endReason && this.budgetSeconds == policyExecutionPlan.budgetSeconds && Checks.areEqual(this.deadlineEpochMs, policyExecutionPlan.deadlineEpochMs) && this.accessMode == policyExecutionPlan.accessMode && Checks.areEqual(this.allowedPackages, policyExecutionPlan.allowedPackages) && this.restAfterSeconds == policyExecutionPlan.restAfterSeconds && this.templateVersion == policyExecutionPlan.templateVersion && Checks.areEqual(this.sessionId, policyExecutionPlan.sessionId) && this.outsidePlan == policyExecutionPlan.outsidePlan) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from planId with no seed; every object field hashed without a null test here is
        // non-null by the constructor's checks, and endReason is too, because only three enum
        // values get through.
        int result = this.planId.hashCode();
        // Mixes in the constant RULE source, which is the same for every plan and so never changes
        // which plans collide.
        result = result * 31 + RewardType.RULE.hashCode();
        result = result * 31 + this.activation.hashCode();
        result = result * 31 + this.endReason.hashCode();
        result = result * 31 + Long.hashCode(this.budgetSeconds);
        result = result * 31 + (this.deadlineEpochMs == null ? 0 : this.deadlineEpochMs.hashCode());
        result = result * 31 + this.accessMode.hashCode();
        result = result * 31 + this.allowedPackages.hashCode();
        result = result * 31 + Long.hashCode(this.restAfterSeconds);
        result = result * 31 + Long.hashCode(this.templateVersion);
        // recordId is always null and adds nothing, hence 31 * 31
        result = result * 961 + (this.sessionId != null ? this.sessionId.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return result * 31 + (this.outsidePlan ? 1231 : 1237);
    }

    public final String toString() {
        // source and recordId are written as fixed text, not read from fields.
        return "PolicyExecutionPlan(id=" + this.planId + ", source=" + RewardType.RULE + ", activation=" + this.activation + ", endReason=" + this.endReason + ", budgetSeconds=" + this.budgetSeconds + ", deadlineEpochMs=" + this.deadlineEpochMs + ", accessMode=" + this.accessMode + ", allowedPackages=" + this.allowedPackages + ", restAfterSeconds=" + this.restAfterSeconds + ", templateVersion=" + this.templateVersion + ", recordId=null, sessionId=" + this.sessionId + ", outsidePlan=" + this.outsidePlan + ")";
    }
}
