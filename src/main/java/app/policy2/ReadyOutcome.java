/*
 * Holds the ready case of an AccessOutcome as six public final fields: the configured LocalRules,
 * the ResolvedScope, budget and rest values in seconds, and two millisecond times. equals,
 * hashCode and toString each cover all six, so two outcomes are equal only when every field
 * matches.
 */
package app.policy2;

import app.policy.LocalRules;

import app.text.BuilderHelpers;

public final class ReadyOutcome implements AccessOutcome {
    public final LocalRules configured;

    public final ResolvedScope scope;

    public final long budgetSeconds;

    public final long restAfterSeconds;

    public final long nowMs;

    public final long windowEndEpochMs;

    public ReadyOutcome(LocalRules configured, ResolvedScope resolvedScope,
                        long budgetSeconds, long restAfterSeconds, long nowMs, long windowEndEpochMs) {
        this.configured = configured;
        this.scope = resolvedScope;
        this.budgetSeconds = budgetSeconds;
        this.restAfterSeconds = restAfterSeconds;
        this.nowMs = nowMs;
        this.windowEndEpochMs = windowEndEpochMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadyOutcome)) return false;
        ReadyOutcome readyOutcome = (ReadyOutcome) other;
        if (!X3.j_2.a(configured, readyOutcome.configured)) return false;
        if (!X3.j_2.a(scope, readyOutcome.scope)) return false;
        if (budgetSeconds != readyOutcome.budgetSeconds) return false;
        if (restAfterSeconds != readyOutcome.restAfterSeconds) return false;
        if (nowMs != readyOutcome.nowMs) return false;
        return windowEndEpochMs == readyOutcome.windowEndEpochMs;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 step; configured
        // and scope are dereferenced here, so hashCode needs both to be non-null.
        int hash = (scope.hashCode() + (configured.hashCode() * 31)) * 31;
        long j = budgetSeconds;
        long j1 = restAfterSeconds;
        // Each long is folded to an int by XOR of its high and low 32-bit halves, as Long.hashCode
        // does: 0x100000002 gives 1 XOR 2 = 3.
        int hash2 = (((hash + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j1 ^ (j1 >>> 32)))) * 31;
        long j2 = nowMs;
        int i = (hash2 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = windowEndEpochMs;
        return i + ((int) (j3 ^ (j3 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ready(configured=");
        sb.append(configured);
        sb.append(", scope=");
        sb.append(scope);
        sb.append(", budgetSeconds=");
        sb.append(budgetSeconds);
        // The helper is given both the restAfterSeconds label and the following nowMs label, so
        // the next append adds only the nowMs value.
        BuilderHelpers.appendLabeledLong(sb, ", restAfterSeconds=", restAfterSeconds, ", nowMs=");
        sb.append(nowMs);
        sb.append(", windowEndEpochMs=");
        sb.append(windowEndEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
