/*
 * Immutable record of one quiz round's inputs for a member: config document and config, day type,
 * reward profile, levels, check-in state and learner details. The constructor takes a mask whose
 * bits force defaults for the last three values. equals, hashCode and toString cover all twelve
 * fields, so two plans are equal only when every field matches.
 */
package app.quiz;

import java.util.List;
import quiz.QuizConfigDocument;
import quiz.QuizConfig;
import quiz.DayType;
import quiz.QuizRewardProfile;
import X3.j_2;
import e1.b_2;

public final class QuizRoundPlan {
    public final QuizConfigDocument document;
    public final long memberId;
    public final Long qbLearnerId;
    public final QuizConfig config;
    public final DayType dayType;
    public final QuizRewardProfile profile;
    public final List levels;
    public final boolean checkinBlocked;
    public final String checkinMessage;
    /**
     * Has no constructor parameter of its own; bit 512 of mask alone decides it.
     */
    public final boolean adult;
    public final Integer learnerGrade;
    public final Integer excludedLevelCount;

    /**
     * Example: mask 0 keeps both nullable arguments and sets adult true; mask 1536 (512 + 1024)
     * sets adult false and learnerGrade null but keeps excludedLevelCount; mask 2048 alone nulls
     * only excludedLevelCount. Other bits of mask are ignored here.
     */
    public QuizRoundPlan(QuizConfigDocument quizConfigDocument, long memberId, Long qbLearnerId, QuizConfig quizConfig, DayType dayType, QuizRewardProfile quizRewardProfile, List list, boolean checkinBlocked, String checkinMessage, Integer learnerGrade, Integer excludedLevelCount, int mask) {
        // bits of mask override adult, learnerGrade and excludedLevelCount
        boolean adult = (mask & 512) == 0;
        // The parameters themselves are reassigned, so the field assignments below always see the
        // masked values.
        learnerGrade = (mask & 1024) != 0 ? null : learnerGrade;
        excludedLevelCount = (mask & 2048) != 0 ? null : excludedLevelCount;
        this.document = quizConfigDocument;
        this.memberId = memberId;
        this.qbLearnerId = qbLearnerId;
        this.config = quizConfig;
        this.dayType = dayType;
        this.profile = quizRewardProfile;
        this.levels = list;
        this.checkinBlocked = checkinBlocked;
        this.checkinMessage = checkinMessage;
        this.adult = adult;
        this.learnerGrade = learnerGrade;
        this.excludedLevelCount = excludedLevelCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizRoundPlan)) {
            return false;
        }
        QuizRoundPlan quizRoundPlan = (QuizRoundPlan) obj;
        // dayType is compared by reference rather than through equals, and memberId and the two
        // booleans are compared by value.
        if (j_2.a(this.document, quizRoundPlan.document) && this.memberId == quizRoundPlan.memberId && j_2.a(this.qbLearnerId, quizRoundPlan.qbLearnerId) && j_2.a(this.config, quizRoundPlan.config) && this.dayType == quizRoundPlan.dayType && j_2.a(this.profile, quizRoundPlan.profile) && j_2.a(this.levels, quizRoundPlan.levels) && this.checkinBlocked == quizRoundPlan.checkinBlocked && j_2.a(this.checkinMessage, quizRoundPlan.checkinMessage) && this.adult == quizRoundPlan.adult && j_2.a(this.learnerGrade, quizRoundPlan.learnerGrade) && j_2.a(this.excludedLevelCount, quizRoundPlan.excludedLevelCount)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        QuizConfigDocument quizConfigDocument = this.document;
        // A null document, qbLearnerId, dayType, profile, checkinMessage, learnerGrade or
        // excludedLevelCount hashes as 0, but config is dereferenced directly, so a null config
        // throws.
        int result = (quizConfigDocument == null ? 0 : quizConfigDocument.hashCode()) * 31;
        long memberId = this.memberId;
        Long qbLearnerId = this.qbLearnerId;
        // memberId is folded as (int)(v ^ (v >>> 32)), the same as Long.hashCode, so 5 adds 5 and
        // 1L << 32 adds 1.
        result = ((result + (int) (memberId ^ (memberId >>> 32))) * 31 + (qbLearnerId == null ? 0 : qbLearnerId.hashCode())) * 31;
        result = (this.config.hashCode() + result) * 31;
        DayType dayType = this.dayType;
        result = (result + (dayType == null ? 0 : dayType.hashCode())) * 31;
        QuizRewardProfile quizRewardProfile = this.profile;
        // Booleans add 1231 for true and 1237 for false; each step multiplies by 31, so fields
        // with swapped values give a different hash.
        result = (b_2.y((result + (quizRewardProfile == null ? 0 : quizRewardProfile.hashCode())) * 31, 31, this.levels) + (this.checkinBlocked ? 1231 : 1237)) * 31;
        String str = this.checkinMessage;
        result = ((result + (str == null ? 0 : str.hashCode())) * 31 + (this.adult ? 1231 : 1237)) * 31;
        Integer num = this.learnerGrade;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.excludedLevelCount;
        return result + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is QuizCloudRoundPlan, which differs from the class name.
        return "QuizCloudRoundPlan(document=" + this.document + ", memberId=" + this.memberId + ", qbLearnerId=" + this.qbLearnerId + ", config=" + this.config + ", dayType=" + this.dayType + ", profile=" + this.profile + ", levels=" + this.levels + ", checkinBlocked=" + this.checkinBlocked + ", checkinMessage=" + this.checkinMessage + ", adult=" + this.adult + ", learnerGrade=" + this.learnerGrade + ", excludedLevelCount=" + this.excludedLevelCount + ")";
    }
}
