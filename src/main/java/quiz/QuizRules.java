/*
 * Bundles the settings for one quiz: question count, a time limit in seconds, feedback rules,
 * shuffle and pinyin flags, a source order, the subject list, optional legacy rules,
 * extra-practice rules and a JSON object of extra data. Instances are immutable values. equals
 * checks the ten fields in declaration order and stops at the first difference, and hashCode folds
 * them in the same order with a multiplier of 31.
 */
package quiz;

import java.util.List;

import org.json.JSONObject;

import X3.Intrinsics;

public final class QuizRules {
    public final int questionCount;
    public final int timeLimitSec;
    public final FeedbackRules feedback;
    public final boolean shuffleOptions;
    public final boolean showPinyin;
    public final List sourceOrder;
    public final List subjects;
    public final QuizLegacyRules legacy;
    public final ExtraPracticeRules extraPractice;
    public final JSONObject extra;

    public QuizRules(int questionCount,
                     int timeLimitSec,
                     FeedbackRules feedback,
                     boolean shuffleOptions,
                     boolean showPinyin,
                     List sourceOrder,
                     List subjects,
                     QuizLegacyRules legacy,
                     ExtraPracticeRules extraPractice,
                     JSONObject extra) {
        // Only subjects goes through Intrinsics.e; every other reference argument is stored
        // exactly as given.
        Intrinsics.e("subjects", subjects);
        this.questionCount = questionCount;
        this.timeLimitSec = timeLimitSec;
        this.feedback = feedback;
        this.shuffleOptions = shuffleOptions;
        this.showPinyin = showPinyin;
        this.sourceOrder = sourceOrder;
        this.subjects = subjects;
        this.legacy = legacy;
        this.extraPractice = extraPractice;
        this.extra = extra;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizRules)) {
            return false;
        }
        QuizRules that = (QuizRules) other;
        // The two int fields are compared first, so rules that differ in questionCount are
        // rejected before any nested object's equals runs.
        if (this.questionCount != that.questionCount) {
            return false;
        }
        if (this.timeLimitSec != that.timeLimitSec) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedback, that.feedback)) {
            return false;
        }
        if (this.shuffleOptions != that.shuffleOptions) {
            return false;
        }
        if (this.showPinyin != that.showPinyin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceOrder, that.sourceOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjects, that.subjects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacy, that.legacy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraPractice, that.extraPractice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, that.extra)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from questionCount alone. For example, 10 questions with a 600-second
        // limit seed 10*31+600 = 910 before the feedback hash is folded in.
        int code = (this.questionCount * 31) + this.timeLimitSec;
        code = (code * 31) + this.feedback.hashCode();
        code = (code * 31) + (this.shuffleOptions ? 1231 : 1237);
        code = (code * 31) + (this.showPinyin ? 1231 : 1237);
        code = (code * 31) + this.sourceOrder.hashCode();
        code = (code * 31) + this.subjects.hashCode();
        // legacy is the only reference field hashCode lets be null, and it adds 0 when null.
        // feedback, sourceOrder, subjects, extraPractice and extra are dereferenced, so they must
        // be non-null for hashCode to return.
        code = (code * 31) + ((this.legacy == null) ? 0 : this.legacy.hashCode());
        code = (code * 31) + this.extraPractice.hashCode();
        return (code * 31) + this.extra.hashCode();
    }

    public String toString() {
        return "QuizRules(questionCount=" + this.questionCount
                + ", timeLimitSec=" + this.timeLimitSec
                + ", feedback=" + this.feedback
                + ", shuffleOptions=" + this.shuffleOptions
                + ", showPinyin=" + this.showPinyin
                + ", sourceOrder=" + this.sourceOrder
                + ", subjects=" + this.subjects
                + ", legacy=" + this.legacy
                + ", extraPractice=" + this.extraPractice
                + ", extra=" + this.extra + ")";
    }
}
