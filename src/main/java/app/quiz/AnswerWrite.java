/*
 * Describes one answer to a cached question: which cache entry and question it belongs to, the
 * single pick or the multi-select picks, whether it was correct or timed out, and when it was
 * given. Only the two identifiers are null-checked at construction. The other reference fields are
 * stored as given, but equals and hashCode call methods on selectedIndices directly.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.ArrayList;

/** One quiz attempt update. */
public final class AnswerWrite {
    public final String cacheId;

    public final String questionId;
    /**
     * Null when no single pick was made; equals compares it with areEqual, and hashCode treats
     * null as 0.
     */
    public final Integer selectedIndex;
    public final boolean correct;
    public final boolean timedOut;
    public final long answeredAt;

    /** Multi-select picks of the attempt. */
    public final ArrayList selectedIndices;

    public AnswerWrite(String cacheId, String questionId, Integer selectedIndex, boolean correct, boolean timedOut, long answeredAt, ArrayList selectedIndices) {
        // Throws before any field is assigned when cacheId or questionId is null.
        Intrinsics.checkNotNullParameter("cacheId", cacheId);
        Intrinsics.checkNotNullParameter("questionId", questionId);

        this.cacheId = cacheId;
        this.questionId = questionId;
        this.selectedIndex = selectedIndex;
        this.correct = correct;
        this.timedOut = timedOut;
        this.answeredAt = answeredAt;
        this.selectedIndices = selectedIndices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnswerWrite)) return false;
        AnswerWrite that = (AnswerWrite) other;
        if (!Intrinsics.areEqual(cacheId, that.cacheId)) return false;
        if (!Intrinsics.areEqual(questionId, that.questionId)) return false;
        if (!Intrinsics.areEqual(selectedIndex, that.selectedIndex)) return false;
        if (correct != that.correct) return false;
        if (timedOut != that.timedOut) return false;
        if (answeredAt != that.answeredAt) return false;
        if (!selectedIndices.equals(that.selectedIndices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = cacheId.hashCode();
        result = 31 * result + questionId.hashCode();
        result = 31 * result + (selectedIndex == null ? 0 : selectedIndex.hashCode());
        result = 31 * result + (correct ? 1231 : 1237);
        result = 31 * result + (timedOut ? 1231 : 1237);
        // Folds the 64-bit timestamp to 32 bits the way Long.hashCode does.
        result = 31 * result + (int) (answeredAt ^ (answeredAt >>> 32));
        result = 31 * result + selectedIndices.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AnswerWrite(cacheId=" + cacheId + ", questionId=" + questionId + ", selectedIndex=" + selectedIndex + ", correct=" + correct + ", timedOut=" + timedOut + ", answeredAt=" + answeredAt + ", selectedIndices=" + selectedIndices + ")";
    }
}
