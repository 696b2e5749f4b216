/*
 * Describes one stage by its id, a grade range from minGrade to maxGrade, a unitMax count and a
 * map of labels, as an immutable value compared and hashed field by field in declaration order.
 */
package quiz;

import java.util.LinkedHashMap;

import X3.Intrinsics;

public final class QuizStage {
    public final String stageId;
    public final int minGrade;
    public final int maxGrade;
    public final int unitMax;
    public final LinkedHashMap labels;

    public QuizStage(String stageId, int minGrade, int maxGrade, int unitMax, LinkedHashMap labels) {
        Intrinsics.e("id", stageId);
        this.stageId = stageId;
        this.minGrade = minGrade;
        this.maxGrade = maxGrade;
        this.unitMax = unitMax;
        this.labels = labels;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizStage)) {
            return false;
        }
        QuizStage that = (QuizStage) other;
        if (!Intrinsics.areEqual(this.stageId, that.stageId)) {
            return false;
        }
        if (this.minGrade != that.minGrade) {
            return false;
        }
        if (this.maxGrade != that.maxGrade) {
            return false;
        }
        if (this.unitMax != that.unitMax) {
            return false;
        }
        // labels is dereferenced directly here and in hashCode, so it must be non-null for either
        // call to return.
        if (!this.labels.equals(that.labels)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.stageId.hashCode();
        int code = (result * 31) + this.minGrade;
        code = (code * 31) + this.maxGrade;
        code = (code * 31) + this.unitMax;
        // Example: id "a" (hash 97), grades 1 to 3, unitMax 5 and an empty labels map give 97*31+1
        // = 3008, then 93251, then 2890786, and finally 2890786*31+0 = 89614366.
        return code * 31 + this.labels.hashCode();
    }

    public String toString() {
        return "Stage(id=" + this.stageId
                + ", minGrade=" + this.minGrade
                + ", maxGrade=" + this.maxGrade
                + ", unitMax=" + this.unitMax
                + ", labels=" + this.labels + ")";
    }
}
