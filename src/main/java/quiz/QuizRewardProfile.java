/*
 * Bundles two per-difficulty seconds values, two int limits and a JSON object of extra data into a
 * value type. Equality, hashing and text output all cover the same five fields in declaration
 * order, so two profiles built from equal parts compare and hash alike.
 */
package quiz;

import X3.j_2;

import app.text.BuilderHelpers;

import org.json.JSONObject;

public final class QuizRewardProfile {
    public final QuizDifficultySeconds correctSeconds;
    public final QuizDifficultySeconds penaltySeconds;
    public final int maxEarnedSeconds;
    public final int minUnlockSeconds;
    public final JSONObject extra;

    /**
     * The four-argument form supplies a fresh empty JSONObject, so extra is never null when a
     * profile is built this way.
     */
    public QuizRewardProfile(QuizDifficultySeconds correctSeconds, QuizDifficultySeconds penaltySeconds, int maxEarnedSeconds, int minUnlockSeconds) {
        this(correctSeconds, penaltySeconds, maxEarnedSeconds, minUnlockSeconds, new JSONObject());
    }

    /**
     * Every argument is stored as given. The JSONObject is kept by reference, so later changes
     * made through the caller's reference show up in this profile's equality and hash.
     */
    public QuizRewardProfile(QuizDifficultySeconds correctSeconds, QuizDifficultySeconds penaltySeconds, int maxEarnedSeconds, int minUnlockSeconds, JSONObject extra) {
        this.correctSeconds = correctSeconds;
        this.penaltySeconds = penaltySeconds;
        this.maxEarnedSeconds = maxEarnedSeconds;
        this.minUnlockSeconds = minUnlockSeconds;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuizRewardProfile)) return false;
        QuizRewardProfile o = (QuizRewardProfile) other;
        if (!j_2.a(this.correctSeconds, o.correctSeconds)) return false;
        if (!j_2.a(this.penaltySeconds, o.penaltySeconds)) return false;
        if (this.maxEarnedSeconds != o.maxEarnedSeconds) return false;
        if (this.minUnlockSeconds != o.minUnlockSeconds) return false;
        if (!j_2.a(this.extra, o.extra)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order correctSeconds, penaltySeconds, maxEarnedSeconds,
        // minUnlockSeconds with a multiplier of 31, then adds extra's hash. For example, with
        // every object hash 0, maxEarnedSeconds 1 and minUnlockSeconds 0, the result is
        // ((1*31)+0)*31 = 961. The arithmetic wraps on int overflow, and each reference field is
        // dereferenced, so all of them must be non-null.
        return this.extra.hashCode() + ((((((this.penaltySeconds.hashCode() + (this.correctSeconds.hashCode() * 31)) * 31) + this.maxEarnedSeconds) * 31) + this.minUnlockSeconds) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizRewardProfile(correctSeconds=");
        sb.append(this.correctSeconds);
        sb.append(", penaltySeconds=");
        sb.append(this.penaltySeconds);
        sb.append(", maxEarnedSeconds=");
        // The two int fields and the separators between them are written through
        // BuilderHelpers.appendFields, which keeps the text in declaration order.
        BuilderHelpers.appendFields(sb, this.maxEarnedSeconds, ", minUnlockSeconds=", this.minUnlockSeconds, ", extra=");
        sb.append(this.extra);
        sb.append(")");
        return sb.toString();
    }
}
