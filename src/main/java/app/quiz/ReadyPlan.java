/*
 * Wraps a QuizRoundPlan as the ready outcome. Two instances are equal when their plans are
 * equal, and hashCode needs a non-null plan.
 */
package app.quiz;

import runtime.Intrinsics;

public final class ReadyPlan {
    public final QuizRoundPlan plan;

    public ReadyPlan(QuizRoundPlan plan) {
        this.plan = plan;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadyPlan)) return false;
        ReadyPlan that = (ReadyPlan) other;
        if (!Intrinsics.areEqual(plan, that.plan)) return false;
        return true;
    }

    public int hashCode() {
        return plan.hashCode();
    }

    public String toString() {
        return "Ready(plan=" + plan + ")";
    }
}
