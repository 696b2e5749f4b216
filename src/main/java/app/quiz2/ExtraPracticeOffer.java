/*
 * Immutable value describing an extra-practice offer: a threshold, the seconds earned, a grant, a
 * cap, an optional remaining quota and two flags. All seven fields take part in equals, hashCode
 * and toString, so two offers built from the same numbers compare equal and hash alike.
 */
package app.quiz2;

public final class ExtraPracticeOffer {
    public final int thresholdSeconds;
    public final int earnedSeconds;
    public final long grantSeconds;
    public final long capSeconds;
    /**
     * The only nullable field; hashCode adds 0 for null, and equals compares it through X3.j_2.a
     * instead of != because != on two Long objects compares references, not values.
     */
    public final Long quotaRemainingSeconds;
    public final boolean penaltyPossible;
    public final boolean canContinue;

    public ExtraPracticeOffer(int thresholdSeconds, int earnedSeconds, long grantSeconds, long capSeconds, Long quotaRemainingSeconds, boolean penaltyPossible, boolean canContinue) {
        this.thresholdSeconds = thresholdSeconds;
        this.earnedSeconds = earnedSeconds;
        this.grantSeconds = grantSeconds;
        this.capSeconds = capSeconds;
        this.quotaRemainingSeconds = quotaRemainingSeconds;
        this.penaltyPossible = penaltyPossible;
        this.canContinue = canContinue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtraPracticeOffer)) {
            return false;
        }
        var that = (ExtraPracticeOffer) other;
        if (this.thresholdSeconds != that.thresholdSeconds) {
            return false;
        }
        if (this.earnedSeconds != that.earnedSeconds) {
            return false;
        }
        if (this.grantSeconds != that.grantSeconds) {
            return false;
        }
        if (this.capSeconds != that.capSeconds) {
            return false;
        }
        if (!X3.j_2.a(this.quotaRemainingSeconds, that.quotaRemainingSeconds)) {
            return false;
        }
        if (this.penaltyPossible != that.penaltyPossible) {
            return false;
        }
        if (this.canContinue != that.canContinue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 before each addition; for
        // example threshold 60 and earned 30 give 60 * 31 + 30 = 1890 before the grant is added.
        var result = this.thresholdSeconds * 31 + earnedSeconds;
        result *= 31;
        var grantSeconds = this.grantSeconds;
        // A long is reduced to an int by XOR-ing its upper and lower 32 bits, so both halves
        // affect the hash.
        result += (int)(grantSeconds ^ (grantSeconds >>> 32));
        result *= 31;
        var capSeconds = this.capSeconds;
        result += (int)(capSeconds ^ (capSeconds >>> 32));
        result *= 31;
        result += this.quotaRemainingSeconds == null ? 0 : quotaRemainingSeconds.hashCode();
        result *= 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two flags
        // hash the same way a boxed Boolean would.
        result += penaltyPossible ? 1231 : 1237;
        result *= 31;
        result += canContinue ? 1231 : 1237;
        return result;
    }

    @Override
    public final String toString() {
        var builder = new StringBuilder().append("ExtraPracticeOffer(");
        builder.append("thresholdSeconds=").append(this.thresholdSeconds).append(", ");
        builder.append("earnedSeconds=").append(this.earnedSeconds).append(", ");
        builder.append("grantSeconds=").append(this.grantSeconds).append(", ");
        builder.append("capSeconds=").append(this.capSeconds).append(", ");
        builder.append("quotaRemainingSeconds=").append(this.quotaRemainingSeconds).append(", ");
        builder.append("penaltyPossible=").append(this.penaltyPossible).append(", ");
        builder.append("canContinue=").append(this.canContinue);
        return builder.append(")").toString();
    }
}
