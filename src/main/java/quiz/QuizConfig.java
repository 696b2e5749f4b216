/*
 * Immutable quiz settings: time limits, point and minute conversions, per-difficulty reward and
 * penalty minutes, option shuffling and display flags. An instance comes either from the fixed
 * defaults of the one-argument constructor or from all nineteen values. copy derives a new
 * instance by taking selected fields from its arguments and the rest from an existing config.
 * equals, hashCode and toString cover every field, so configs with equal values are
 * interchangeable in comparisons and hashed collections.
 */
package quiz;

import app.text.BuilderHelpers;

/**
 * 出題設定
 */
public final class QuizConfig {
    public final int answerDisplaySec;
    public final int defaultTimeLimitSec;
    public final boolean extraPracticeEnabled;
    public final int feedbackExtraHoldSec;
    /**
     * The reward and penalty minutes are set per difficulty (easy, medium, hard); copy never
     * replaces any of these six.
     */
    public final int hardPenaltyMinutes;
    public final int hardRewardMinutes;
    public final int maxEarnedMinutes;
    public final int mediumPenaltyMinutes;
    public final int mediumRewardMinutes;
    public final int minCorrectCount;
    public final int minUnlockMinutes;
    public final int minutesPerPoint;
    public final boolean shuffleOptions;
    public final boolean showPinyin;
    public final int easyPenaltyMinutes;
    public final int easyRewardMinutes;
    public final int minutesPerQuestion;
    public final int pointsPerQuestion;
    public final int pullCount;

    /**
     * Builds the default set: a 60 s time limit, 5 minutes per point, at least 1 correct answer,
     * at most 60 earned minutes, and shuffled options. It also sets a 3 s answer display, a 10 s
     * extra feedback hold, pull count 5, 5 minutes per question and 1 point per question. Rewards
     * are 1/2/5 minutes for easy/medium/hard, there are no penalties and 0 unlock minutes, extra
     * practice is on and pinyin is off.
     */
    public QuizConfig(int ignored) {
        this(60, 5, 1, 60, true, 3, 10, 5, 5, 1, 1, 2, 5, 0, 0, 0, 0, true, false);
    }

    public QuizConfig(int defaultTimeLimitSec, int minutesPerPoint, int minCorrectCount, int maxEarnedMinutes, boolean shuffleOptions, int answerDisplaySec, int feedbackExtraHoldSec, int pullCount, int minutesPerQuestion, int pointsPerQuestion, int easyRewardMinutes, int mediumRewardMinutes, int hardRewardMinutes, int easyPenaltyMinutes, int mediumPenaltyMinutes, int hardPenaltyMinutes, int minUnlockMinutes, boolean extraPracticeEnabled, boolean showPinyin) {
        // Every value is stored as given with no range check, so zero or negative minutes and
        // seconds pass through unchanged.
        this.defaultTimeLimitSec = defaultTimeLimitSec;
        this.minutesPerPoint = minutesPerPoint;
        this.minCorrectCount = minCorrectCount;
        this.maxEarnedMinutes = maxEarnedMinutes;
        this.shuffleOptions = shuffleOptions;
        this.answerDisplaySec = answerDisplaySec;
        this.feedbackExtraHoldSec = feedbackExtraHoldSec;
        this.pullCount = pullCount;
        this.minutesPerQuestion = minutesPerQuestion;
        this.pointsPerQuestion = pointsPerQuestion;
        this.easyRewardMinutes = easyRewardMinutes;
        this.mediumRewardMinutes = mediumRewardMinutes;
        this.hardRewardMinutes = hardRewardMinutes;
        this.easyPenaltyMinutes = easyPenaltyMinutes;
        this.mediumPenaltyMinutes = mediumPenaltyMinutes;
        this.hardPenaltyMinutes = hardPenaltyMinutes;
        this.minUnlockMinutes = minUnlockMinutes;
        this.extraPracticeEnabled = extraPracticeEnabled;
        this.showPinyin = showPinyin;
    }

    /**
     * Copy helper: a set bit in {@code mask} keeps the field of {@code quizConfig} instead of the argument.
     */
    public static QuizConfig copy(QuizConfig quizConfig, int defaultTimeLimitSec, int minutesPerPoint, int maxEarnedMinutes, boolean shuffleOptions, int answerDisplaySec, int pullCount, int minutesPerQuestion, int mask) {
        // Bit 2^k of mask matches the k-th constructor parameter counted from 0: 1
        // defaultTimeLimitSec, 2 minutesPerPoint, 8 maxEarnedMinutes, 16 shuffleOptions, 32
        // answerDisplaySec, 128 pullCount, 256 minutesPerQuestion, 512 pointsPerQuestion. For
        // example, mask 17 (1 | 16) keeps the source's time limit and shuffle flag and takes the
        // other five arguments.
        if ((mask & 1) != 0) {
            defaultTimeLimitSec = quizConfig.defaultTimeLimitSec;
        }
        if ((mask & 2) != 0) {
            minutesPerPoint = quizConfig.minutesPerPoint;
        }
        // Bits 4 and 64 are never tested, so minCorrectCount and feedbackExtraHoldSec always come
        // from the source.
        int minCorrectCount = quizConfig.minCorrectCount;
        if ((mask & 8) != 0) {
            maxEarnedMinutes = quizConfig.maxEarnedMinutes;
        }
        boolean shuffle = (mask & 16) != 0 ? quizConfig.shuffleOptions : shuffleOptions;
        if ((mask & 32) != 0) {
            answerDisplaySec = quizConfig.answerDisplaySec;
        }
        int feedbackExtraHoldSec = quizConfig.feedbackExtraHoldSec;
        if ((mask & 128) != 0) {
            pullCount = quizConfig.pullCount;
        }
        if ((mask & 256) != 0) {
            minutesPerQuestion = quizConfig.minutesPerQuestion;
        }
        // pointsPerQuestion has no argument of its own: with bit 512 clear the copy gets 1, and
        // with it set the copy gets the source's value.
        int pointsPerQuestion = (mask & 512) != 0 ? quizConfig.pointsPerQuestion : 1;
        // From here on, all reward, penalty, unlock and flag fields are carried over unchanged
        // from the source.
        int easyRewardMinutes = quizConfig.easyRewardMinutes;
        int mediumRewardMinutes = quizConfig.mediumRewardMinutes;
        int hardRewardMinutes = quizConfig.hardRewardMinutes;
        int easyPenaltyMinutes = quizConfig.easyPenaltyMinutes;
        int mediumPenaltyMinutes = quizConfig.mediumPenaltyMinutes;
        int hardPenaltyMinutes = quizConfig.hardPenaltyMinutes;
        int minUnlockMinutes = quizConfig.minUnlockMinutes;
        boolean extraPracticeEnabled = quizConfig.extraPracticeEnabled;
        boolean showPinyin = quizConfig.showPinyin;
        quizConfig.getClass();
        return new QuizConfig(defaultTimeLimitSec, minutesPerPoint, minCorrectCount, maxEarnedMinutes, shuffle, answerDisplaySec, feedbackExtraHoldSec, pullCount, minutesPerQuestion, pointsPerQuestion, easyRewardMinutes, mediumRewardMinutes, hardRewardMinutes, easyPenaltyMinutes, mediumPenaltyMinutes, hardPenaltyMinutes, minUnlockMinutes, extraPracticeEnabled, showPinyin);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizConfig)) {
            return false;
        }
        QuizConfig quizConfig = (QuizConfig) obj;
        // Compares all nineteen fields by value; each one is a primitive, so no null handling is
        // involved.
        return this.defaultTimeLimitSec == quizConfig.defaultTimeLimitSec && this.minutesPerPoint == quizConfig.minutesPerPoint && this.minCorrectCount == quizConfig.minCorrectCount && this.maxEarnedMinutes == quizConfig.maxEarnedMinutes && this.shuffleOptions == quizConfig.shuffleOptions && this.answerDisplaySec == quizConfig.answerDisplaySec && this.feedbackExtraHoldSec == quizConfig.feedbackExtraHoldSec && this.pullCount == quizConfig.pullCount && this.minutesPerQuestion == quizConfig.minutesPerQuestion && this.pointsPerQuestion == quizConfig.pointsPerQuestion && this.easyRewardMinutes == quizConfig.easyRewardMinutes && this.mediumRewardMinutes == quizConfig.mediumRewardMinutes && this.hardRewardMinutes == quizConfig.hardRewardMinutes && this.easyPenaltyMinutes == quizConfig.easyPenaltyMinutes && this.mediumPenaltyMinutes == quizConfig.mediumPenaltyMinutes && this.hardPenaltyMinutes == quizConfig.hardPenaltyMinutes && this.minUnlockMinutes == quizConfig.minUnlockMinutes && this.extraPracticeEnabled == quizConfig.extraPracticeEnabled && this.showPinyin == quizConfig.showPinyin;
    }

    public final int hashCode() {
        // A 31-multiplier fold over the fields in constructor order. Booleans contribute 1231 for
        // true and 1237 for false, the same values Boolean.hashCode uses, and int overflow simply
        // wraps.
        int result = ((((((((((((((((this.defaultTimeLimitSec * 31 + this.minutesPerPoint) * 31 + this.minCorrectCount) * 31 + this.maxEarnedMinutes) * 31 + (this.shuffleOptions ? 1231 : 1237)) * 31 + this.answerDisplaySec) * 31 + this.feedbackExtraHoldSec) * 31 + this.pullCount) * 31 + this.minutesPerQuestion) * 31 + this.pointsPerQuestion) * 31 + this.easyRewardMinutes) * 31 + this.mediumRewardMinutes) * 31 + this.hardRewardMinutes) * 31 + this.easyPenaltyMinutes) * 31 + this.mediumPenaltyMinutes) * 31 + this.hardPenaltyMinutes) * 31 + this.minUnlockMinutes) * 31;
        int extraPracticeHash = this.extraPracticeEnabled ? 1231 : 1237;
        return ((result + extraPracticeHash) * 31) + (this.showPinyin ? 1231 : 1237);
    }

    public final String toString() {
        // Produces text such as QuizConfig(defaultTimeLimitSec=60, minutesPerPoint=5, ...) with
        // the fields in constructor order; each label is appended just before its value.
        StringBuilder builder = BuilderHelpers.appendPair(new StringBuilder("QuizConfig(defaultTimeLimitSec="), this.defaultTimeLimitSec, ", minutesPerPoint=", this.minutesPerPoint, ", minCorrectCount=");
        BuilderHelpers.appendPair(builder, this.minCorrectCount, ", maxEarnedMinutes=", this.maxEarnedMinutes, ", shuffleOptions=");
        builder.append(this.shuffleOptions);
        builder.append(", answerDisplaySec=");
        builder.append(this.answerDisplaySec);
        builder.append(", feedbackExtraHoldSec=");
        BuilderHelpers.appendPair(builder, this.feedbackExtraHoldSec, ", pullCount=", this.pullCount, ", minutesPerQuestion=");
        BuilderHelpers.appendPair(builder, this.minutesPerQuestion, ", pointsPerQuestion=", this.pointsPerQuestion, ", easyRewardMinutes=");
        BuilderHelpers.appendPair(builder, this.easyRewardMinutes, ", mediumRewardMinutes=", this.mediumRewardMinutes, ", hardRewardMinutes=");
        BuilderHelpers.appendPair(builder, this.hardRewardMinutes, ", easyPenaltyMinutes=", this.easyPenaltyMinutes, ", mediumPenaltyMinutes=");
        BuilderHelpers.appendPair(builder, this.mediumPenaltyMinutes, ", hardPenaltyMinutes=", this.hardPenaltyMinutes, ", minUnlockMinutes=");
        builder.append(this.minUnlockMinutes);
        builder.append(", extraPracticeEnabled=");
        builder.append(this.extraPracticeEnabled);
        builder.append(", showPinyin=");
        builder.append(this.showPinyin);
        builder.append(")");
        return builder.toString();
    }
}
