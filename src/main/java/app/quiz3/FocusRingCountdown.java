/*
 * Immutable value holding the remaining and total seconds and a reward flag, with equality,
 * hashing and text all based on these three fields.
 */
package app.quiz3;

public final class FocusRingCountdown {
    public final long remainingSeconds;
    public final long totalSeconds;
    public final boolean reward;

    public FocusRingCountdown(long j, long j2, boolean z) {
        this.remainingSeconds = j;
        this.totalSeconds = j2;
        this.reward = z;
    }

    /**
     * Equal objects always share a hash code, because equals and hashCode use exactly the same
     * three fields.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FocusRingCountdown) && this.remainingSeconds == ((FocusRingCountdown) obj).remainingSeconds && this.totalSeconds == ((FocusRingCountdown) obj).totalSeconds && this.reward == ((FocusRingCountdown) obj).reward;
        }
        return true;
    }

    /**
     * Each long field is mixed as in Long.hashCode, the flag uses Boolean's 1231 and 1237, and the
     * parts are combined with multiplier 31. For example, (0, 0, true) hashes to 1231.
     */
    public final int hashCode() {
        long j = this.remainingSeconds;
        long j2 = this.totalSeconds;
        return ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31 + (this.reward ? 1231 : 1237);
    }

    public final String toString() {
        return "FocusRingCountdown(remainingSeconds=" + this.remainingSeconds + ", totalSeconds=" + this.totalSeconds + ", reward=" + this.reward + ")";
    }
}
