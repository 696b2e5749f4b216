/*
 * Holds an immutable question policy: which question types are allowed, the answer judge mode, and
 * a JSON object of further settings, with value-based equals, hashCode and toString over all
 * three.
 */
package quiz;

import java.util.List;

import org.json.JSONObject;

import X3.j_2;

/**
 * 出題ポリシー。
 */
public final class QuizQuestionPolicy {
    public final List<QuestionType> allowedTypes;
    public final JSONObject extra;
    public final GradingSource judgeMode;

    public QuizQuestionPolicy(List<QuestionType> allowedTypes, GradingSource judgeMode, JSONObject extra) {
        // Only judgeMode is passed to j_2.e; allowedTypes and extra are stored exactly as given.
        j_2.e("judgeMode", judgeMode);
        this.allowedTypes = allowedTypes;
        this.judgeMode = judgeMode;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuestionPolicy)) {
            return false;
        }
        QuizQuestionPolicy quizQuestionPolicy = (QuizQuestionPolicy) obj;
        // judgeMode is compared by reference with ==, while the list and the JSON object go
        // through j_2.a.
        return j_2.a(this.allowedTypes, quizQuestionPolicy.allowedTypes) && this.judgeMode == quizQuestionPolicy.judgeMode && j_2.a(this.extra, quizQuestionPolicy.extra);
    }

    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31: (allowedTypes*31 +
        // judgeMode)*31 + extra.
        return this.extra.hashCode() + ((this.judgeMode.hashCode() + (this.allowedTypes.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "QuizQuestionPolicy(allowedTypes=" + this.allowedTypes + ", judgeMode=" + this.judgeMode + ", extra=" + this.extra + ")";
    }
}
