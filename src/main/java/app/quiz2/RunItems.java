/*
 * Immutable bundle describing the items of a run. It holds the items, their image URLs, reward and
 * penalty seconds by difficulty, time limits, question counts and auto-extra settings. All ten
 * fields take part in equals and hashCode.
 */
package app.quiz2;

import quiz.QuizDifficultySeconds;

import java.util.List;
import java.util.Map;

public final class RunItems {
    public final boolean autoExtraEnabled;
    public final int autoExtraMaxQuestions;
    /**
     * Raw Map, so key and value types are not checked here.
     */
    public final Map imageUrls;
    /**
     * Raw List, compared and hashed through the list's own equals and hashCode.
     */
    public final List items;
    /**
     * Compared as a plain int, as are minUnlockSeconds, questionCount, plannedCount and
     * autoExtraMaxQuestions.
     */
    public final int maxEarnedSeconds;
    public final int minUnlockSeconds;
    public final QuizDifficultySeconds penaltySeconds;
    /**
     * Stored separately from questionCount, and both count toward equality.
     */
    public final int plannedCount;
    public final int questionCount;
    public final QuizDifficultySeconds rewardSeconds;

    /**
     * The constructor stores every argument as given, with no range or null checks.
     */
    public RunItems(List items, Map imageUrls,
                    QuizDifficultySeconds rewardSeconds,
                    QuizDifficultySeconds penaltySeconds,
                    int maxEarnedSeconds,
                    int minUnlockSeconds, int questionCount,
                    int plannedCount, boolean autoExtraEnabled, int autoExtraMaxQuestions) {
        super();
        this.items = items;
        this.imageUrls = imageUrls;
        this.rewardSeconds = rewardSeconds;
        this.penaltySeconds = penaltySeconds;
        this.maxEarnedSeconds = maxEarnedSeconds;
        this.minUnlockSeconds = minUnlockSeconds;
        this.questionCount = questionCount;
        this.plannedCount = plannedCount;
        this.autoExtraEnabled = autoExtraEnabled;
        this.autoExtraMaxQuestions = autoExtraMaxQuestions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RunItems)) {
            return false;
        }

        RunItems runItems = (RunItems) other;

        if (!X3.j_2.a(this.items, runItems.items)) {
            return false;
        }

        if (!X3.j_2.a(this.imageUrls, runItems.imageUrls)) {
            return false;
        }

        if (!X3.j_2.a(this.rewardSeconds, runItems.rewardSeconds)) {
            return false;
        }

        if (!X3.j_2.a(this.penaltySeconds, runItems.penaltySeconds)) {
            return false;
        }

        if (this.maxEarnedSeconds != runItems.maxEarnedSeconds) {
            return false;
        }

        if (this.minUnlockSeconds != runItems.minUnlockSeconds) {
            return false;
        }

        if (this.questionCount != runItems.questionCount) {
            return false;
        }

        if (this.plannedCount != runItems.plannedCount) {
            return false;
        }

        if (this.autoExtraEnabled != runItems.autoExtraEnabled) {
            return false;
        }

        return this.autoExtraMaxQuestions == runItems.autoExtraMaxQuestions;
    }

    @Override
    public final int hashCode() {
        int v0 = this.items.hashCode() * 31;
        int v1 = (this.imageUrls.hashCode() + v0) * 31;
        int v2 = (this.rewardSeconds.hashCode() + v1) * 31;
        // Fields are folded in declaration order with multiplier 31. The boolean adds 1231 or
        // 1237, the same values Boolean.hashCode uses, so equal bundles hash alike.
        return ((((((this.penaltySeconds.hashCode() + v2) * 31 + this.maxEarnedSeconds) * 31 + this.minUnlockSeconds) * 31
                + this.questionCount) * 31 + this.plannedCount) * 31 + (this.autoExtraEnabled ? 1231 : 1237)) * 31
                + this.autoExtraMaxQuestions;
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder();
        v0.append("RunItems(items=");
        v0.append(this.items);
        v0.append(", imageUrls=");
        v0.append(this.imageUrls);
        v0.append(", rewardSeconds=");
        v0.append(this.rewardSeconds);
        v0.append(", penaltySeconds=");
        v0.append(this.penaltySeconds);
        v0.append(", maxEarnedSeconds=");
        v0.append(this.maxEarnedSeconds);
        v0.append(", minUnlockSeconds=");
        v0.append(this.minUnlockSeconds);
        v0.append(", questionCount=");
        v0.append(this.questionCount);
        v0.append(", plannedCount=");
        v0.append(this.plannedCount);
        v0.append(", autoExtraEnabled=");
        v0.append(this.autoExtraEnabled);
        v0.append(", autoExtraMaxQuestions=");
        v0.append(this.autoExtraMaxQuestions);
        v0.append(")");
        return v0.toString();
    }
}
