/*
 * Holds one answer to a quiz question as an immutable value: the option or options picked or the
 * text typed, whether it was correct or timed out, when it was answered, and the reward, penalty
 * and score attached. The eleven-argument constructor stores every argument as given. The mask
 * constructor puts zero or null in place of some trailing arguments before delegating to it.
 * equals, hashCode and toString cover all eleven fields, so two submissions are equal only when
 * every field matches.
 */
package quiz;

import app.text.BuilderHelpers;
import X3.j_2;
import java.util.List;

public final class QuizSubmission {
    public final String questionId;

    /**
     * Null is allowed here and in feedbackHoldMs, score and textAnswer; hashCode counts a null as
     * 0 instead of throwing.
     */
    public final Integer selectedIndex;

    public final boolean correct;

    public final boolean timedOut;

    public final long answeredAt;

    public final Long feedbackHoldMs;

    /**
     * Raw List compared through its own equals, so the same indices in a different order make two
     * submissions unequal.
     */
    public final List selectedIndices;

    public final int rewardSeconds;

    public final int penaltySeconds;

    public final Integer score;

    public final String textAnswer;

    public QuizSubmission(String str, Integer num, boolean z, boolean z2, long answeredAt, Long feedbackHoldMs, List list, int rewardSeconds, int penaltySeconds, Integer num2, String str2) {
        j_2.e("questionId", str);
        this.questionId = str;
        this.selectedIndex = num;
        this.correct = z;
        this.timedOut = z2;
        this.answeredAt = answeredAt;
        this.feedbackHoldMs = feedbackHoldMs;
        this.selectedIndices = list;
        this.rewardSeconds = rewardSeconds;
        this.penaltySeconds = penaltySeconds;
        this.score = num2;
        this.textAnswer = str2;
    }

    public final long getAnsweredAt() {
        return this.answeredAt;
    }

    public final boolean isCorrect() {
        return this.correct;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSubmission)) {
            return false;
        }
        QuizSubmission quizSubmission = (QuizSubmission) obj;
        String str = this.questionId;
        String str2 = quizSubmission.questionId;
        return j_2.a(str, str2) && j_2.a(this.selectedIndex, quizSubmission.selectedIndex) && this.correct == quizSubmission.correct && this.timedOut == quizSubmission.timedOut && this.answeredAt == quizSubmission.answeredAt && j_2.a(this.feedbackHoldMs, quizSubmission.feedbackHoldMs) && j_2.a(this.selectedIndices, quizSubmission.selectedIndices) && this.rewardSeconds == quizSubmission.rewardSeconds && this.penaltySeconds == quizSubmission.penaltySeconds && j_2.a(this.score, quizSubmission.score) && j_2.a(this.textAnswer, quizSubmission.textAnswer);
    }

    public final Integer getScore() {
        return this.score;
    }

    public final int hashCode() {
        // questionId is dereferenced directly, unlike the nullable fields below, so it must not be
        // null.
        int hashCode = this.questionId.hashCode() * 31;
        Integer num = this.selectedIndex;
        // Booleans hash as 1231 or 1237, matching Boolean.hashCode, and each step multiplies the
        // running total by 31 before adding the next field.
        int hashCode2 = (((((hashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.correct ? 1231 : 1237)) * 31) + (this.timedOut ? 1231 : 1237)) * 31;
        long j = this.answeredAt;
        // Folds the long into an int the same way Long.hashCode does, by XOR-ing its high 32 bits
        // into the low 32.
        int hashCode3 = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
        Long l = this.feedbackHoldMs;
        int y = (((e1.b_2.y((hashCode3 + (l == null ? 0 : l.hashCode())) * 31, 31, this.selectedIndices) + this.rewardSeconds) * 31) + this.penaltySeconds) * 31;
        Integer num2 = this.score;
        int hashCode4 = (y + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.textAnswer;
        return hashCode4 + (str == null ? 0 : str.hashCode());
    }

    public final Integer getSelectedIndex() {
        return this.selectedIndex;
    }

    public final List getSelectedIndices() {
        return this.selectedIndices;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizSubmission(questionId=");
        sb.append(this.questionId);
        sb.append(", selectedIndex=");
        sb.append(this.selectedIndex);
        sb.append(", correct=");
        // One call appends the correct value, the timedOut label, the timedOut value and the
        // answeredAt label, so the next append supplies only the answeredAt value.
        BuilderHelpers.appendBooleanPair(sb, this.correct, ", timedOut=", this.timedOut, ", answeredAt=");
        sb.append(this.answeredAt);
        sb.append(", feedbackHoldMs=");
        sb.append(this.feedbackHoldMs);
        sb.append(", selectedIndices=");
        sb.append(this.selectedIndices);
        sb.append(", rewardSeconds=");
        sb.append(this.rewardSeconds);
        sb.append(", penaltySeconds=");
        sb.append(this.penaltySeconds);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", textAnswer=");
        sb.append(this.textAnswer);
        sb.append(")");
        return sb.toString();
    }

    public final boolean isTimedOut() {
        return this.timedOut;
    }

    // Bits of mask pick the default value for the trailing arguments.
    public QuizSubmission(String str, Integer num, boolean z, boolean z2, long answeredAt, Long feedbackHoldMs, List list, int rewardSeconds, int penaltySeconds, Integer num2, String str2, int mask) {
        // Bits 0x80, 0x100, 0x200 and 0x400 blank rewardSeconds, penaltySeconds, score and
        // textAnswer, in that order, and other bits are ignored. For example, mask 0x600 keeps the
        // given reward and penalty but stores a null score and a null textAnswer.
        this(str, num, z, z2, answeredAt, feedbackHoldMs, list, (mask & 0x80) != 0 ? 0 : rewardSeconds, (mask & 0x100) != 0 ? 0 : penaltySeconds, (mask & 0x200) != 0 ? null : num2, (mask & 0x400) != 0 ? null : str2);
    }
}
