/*
 * Value holder pairing a long answeredAt with an int seconds, with equality and hashing over both
 * fields.
 */
package app.quiz3;

public final class QuizReward {
    public final long answeredAt;
    public final int seconds;

    public QuizReward(long j, int i) {
        this.answeredAt = j;
        this.seconds = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizReward)) {
            return false;
        }
        QuizReward rewardInfo = (QuizReward) obj;
        if (this.answeredAt != rewardInfo.answeredAt) {
            return false;
        }
        return this.seconds == rewardInfo.seconds;
    }

    @Override
    public final int hashCode() {
        long j = this.answeredAt;
        // Folds the long as Long.hashCode does, then computes h * 31 + seconds. For example,
        // answeredAt 5 and seconds 10 give 5 * 31 + 10 = 165.
        return (((int) (j ^ (j >>> 32))) * 31) + this.seconds;
    }

    @Override
    public final String toString() {
        return "QuizReward(answeredAt=" + this.answeredAt + ", seconds=" + this.seconds + ")";
    }
}
