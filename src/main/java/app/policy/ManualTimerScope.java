/*
 * Immutable count record of what a manual timer covers: entertainment apps with an all flag,
 * unlimited apps, and study-reward apps with an inclusion flag. Values are stored as passed, with
 * no range checks, so counts may be negative or disagree with the flags.
 */
package app.policy;

public final class ManualTimerScope {
    public final int entertainmentCount;
    public final boolean entertainmentAll;
    public final int unlimitedCount;
    public final int studyRewardCount;
    public final boolean studyRewardIncluded;

    public ManualTimerScope(int entertainmentCount, boolean entertainmentAll, int unlimitedCount, int studyRewardCount, boolean studyRewardIncluded) {
        this.entertainmentCount = entertainmentCount;
        this.entertainmentAll = entertainmentAll;
        this.unlimitedCount = unlimitedCount;
        this.studyRewardCount = studyRewardCount;
        this.studyRewardIncluded = studyRewardIncluded;
    }

    /**
     * Equal only when all five fields match. The flags are compared separately from the counts, so
     * entertainmentAll true with count 0 differs from false with count 0.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualTimerScope)) {
            return false;
        }
        if (this.entertainmentCount != ((ManualTimerScope) obj).entertainmentCount) {
            return false;
        }
        if (this.entertainmentAll != ((ManualTimerScope) obj).entertainmentAll) {
            return false;
        }
        if (this.unlimitedCount != ((ManualTimerScope) obj).unlimitedCount) {
            return false;
        }
        if (this.studyRewardCount != ((ManualTimerScope) obj).studyRewardCount) {
            return false;
        }
        if (this.studyRewardIncluded != ((ManualTimerScope) obj).studyRewardIncluded) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain over the five fields in declaration order, with each boolean as
        // 1231 or 1237. Counts 2, 0, 0 with both flags false give
        // (((2*31+1237)*31+0)*31+0)*31+1237.
        return (((((((this.entertainmentCount * 31) + (this.entertainmentAll ? 1231 : 1237)) * 31) + this.unlimitedCount) * 31) + this.studyRewardCount) * 31) + (this.studyRewardIncluded ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ManualTimerScope(entertainmentCount=");
        sb.append(this.entertainmentCount);
        sb.append(", entertainmentAll=");
        sb.append(this.entertainmentAll);
        sb.append(", unlimitedCount=");
        sb.append(this.unlimitedCount);
        sb.append(", studyRewardCount=");
        sb.append(this.studyRewardCount);
        sb.append(", studyRewardIncluded=");
        sb.append(this.studyRewardIncluded);
        sb.append(')');
        return sb.toString();
    }
}
