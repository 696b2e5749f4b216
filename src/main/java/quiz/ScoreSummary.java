/*
 * The difficulty-scored result of one quiz session (FamilySupportKt.computeScoreSummary): the
 * correct answers, the seconds won and lost by difficulty, their net (never below 0), the net after
 * the cap, the minimum the reward profile asks for, whether that minimum is met, and the seconds
 * granted (the capped net when unlocked, else 0).
 */
package quiz;

public final class ScoreSummary {
    public final int correctCount;
    public final int gainSeconds;
    public final int lossSeconds;
    public final int netSeconds;
    public final int cappedSeconds;
    public final int minimumSeconds;
    public final boolean unlocked;
    public final int grantedSeconds;

    public ScoreSummary(int correctCount, int gainSeconds, int lossSeconds, int netSeconds, int cappedSeconds,
            int minimumSeconds, boolean unlocked, int grantedSeconds) {
        this.correctCount = correctCount;
        this.gainSeconds = gainSeconds;
        this.lossSeconds = lossSeconds;
        this.netSeconds = netSeconds;
        this.cappedSeconds = cappedSeconds;
        this.minimumSeconds = minimumSeconds;
        this.unlocked = unlocked;
        this.grantedSeconds = grantedSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScoreSummary)) return false;
        ScoreSummary s = (ScoreSummary) o;
        return correctCount == s.correctCount && gainSeconds == s.gainSeconds && lossSeconds == s.lossSeconds
                && netSeconds == s.netSeconds && cappedSeconds == s.cappedSeconds && minimumSeconds == s.minimumSeconds
                && unlocked == s.unlocked && grantedSeconds == s.grantedSeconds;
    }

    @Override
    public int hashCode() {
        int h = correctCount;
        h = h * 31 + gainSeconds;
        h = h * 31 + lossSeconds;
        h = h * 31 + netSeconds;
        h = h * 31 + cappedSeconds;
        h = h * 31 + minimumSeconds;
        h = h * 31 + (unlocked ? 1231 : 1237);
        return h * 31 + grantedSeconds;
    }

    @Override
    public String toString() {
        return "ScoreSummary(correctCount=" + correctCount + ", gainSeconds=" + gainSeconds + ", lossSeconds="
                + lossSeconds + ", netSeconds=" + netSeconds + ", cappedSeconds=" + cappedSeconds + ", minimumSeconds="
                + minimumSeconds + ", unlocked=" + unlocked + ", grantedSeconds=" + grantedSeconds + ")";
    }
}
