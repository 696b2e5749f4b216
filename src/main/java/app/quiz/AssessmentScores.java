/*
 * Holds the four scores taken from a speech assessment result: suggested score, accuracy, fluency
 * and completion. Each is a boxed Double, so a missing score stays null instead of becoming zero,
 * and equals, hashCode and toString all accept nulls.
 */
package app.quiz;

import runtime.Intrinsics;

/** Projected SOE scoring fields. */
public final class AssessmentScores {
    public final Double suggestedScore;

    public final Double accuracy;
    public final Double fluency;
    public final Double completion;

    public AssessmentScores(Double suggestedScore, Double accuracy, Double fluency, Double completion) {
        this.suggestedScore = suggestedScore;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.completion = completion;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AssessmentScores)) return false;
        AssessmentScores that = (AssessmentScores) other;
        if (!Intrinsics.areEqual(suggestedScore, that.suggestedScore)) return false;
        if (!Intrinsics.areEqual(accuracy, that.accuracy)) return false;
        if (!Intrinsics.areEqual(fluency, that.fluency)) return false;
        if (!Intrinsics.areEqual(completion, that.completion)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, or 0 when it is null, then multiplies by 31 for each
        // later field; when all four are null the result is 0.
        int result = suggestedScore == null ? 0 : suggestedScore.hashCode();
        result = 31 * result + (accuracy == null ? 0 : accuracy.hashCode());
        result = 31 * result + (fluency == null ? 0 : fluency.hashCode());
        result = 31 * result + (completion == null ? 0 : completion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Printed under the label SoeResult rather than the class name.
        return "SoeResult(suggestedScore=" + suggestedScore + ", accuracy=" + accuracy + ", fluency=" + fluency + ", completion=" + completion + ")";
    }
}
