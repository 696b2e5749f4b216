/*
 * Holds the stored attempt state of one cached question: its cacheId, a state string, the id of
 * its last round, and how many times it was answered wrongly.
 */
package app.quiz;

import runtime.Intrinsics;

/** Attempt state of one cached question. */
public final class AnswerRow {
    public final String cacheId;
    public final String state;
    public final String lastRoundId;
    public final int wrongCount;

    /**
     * Takes wrongCount first, ahead of the strings and unlike the field order, so callers must
     * pass arguments in this order.
     */
    public AnswerRow(int wrongCount, String cacheId, String state, String lastRoundId) {
        this.cacheId = cacheId;
        this.state = state;
        this.lastRoundId = lastRoundId;
        this.wrongCount = wrongCount;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnswerRow)) return false;
        AnswerRow that = (AnswerRow) other;
        if (!Intrinsics.areEqual(cacheId, that.cacheId)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(lastRoundId, that.lastRoundId)) return false;
        if (wrongCount != that.wrongCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = cacheId.hashCode();
        result = 31 * result + state.hashCode();
        // lastRoundId may be null and hashes as 0, while cacheId and state are dereferenced and
        // must be non-null.
        result = 31 * result + (lastRoundId == null ? 0 : lastRoundId.hashCode());
        result = 31 * result + wrongCount;
        return result;
    }

    @Override
    public String toString() {
        return "AnswerRow(cacheId=" + cacheId + ", state=" + state + ", lastRoundId=" + lastRoundId + ", wrongCount=" + wrongCount + ")";
    }
}
