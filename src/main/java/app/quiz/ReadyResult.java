/*
 * RoundOutcome that carries one QuizRoundPlan; equality, hashing and the Ready(plan=...) text all
 * come from that plan alone.
 */
package app.quiz;

import X3.j_2;

public final class ReadyResult implements RoundOutcome {
    public final QuizRoundPlan plan;

    public ReadyResult(QuizRoundPlan quizRoundPlan) {
        this.plan = quizRoundPlan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyResult)) {
            return false;
        }
        if (j_2.a(this.plan, ((ReadyResult) obj).plan)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null plan throws here, so the plan must be non-null before an instance is hashed or
        // used as a map key.
        return this.plan.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(plan=" + this.plan + ")";
    }
}
