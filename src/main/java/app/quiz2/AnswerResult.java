/*
 * Immutable outcome of one answer: whether it was correct or timed out, the correct index, an
 * explanation, and the correct count and earned time. All seven fields decide equality, hashing
 * and the text form.
 */
package app.quiz2;

public final class AnswerResult implements AnswerOutcome {
    public final boolean correct;
    public final boolean timedOut;
    public final int correctIndex;
    public final String explanation;
    public final int correctCount;
    public final int earnedMinutes;
    public final int earnedSeconds;

    public AnswerResult(boolean correct, boolean timedOut, int correctIndex, String explanation,
                        int correctCount, int earnedMinutes, int earnedSeconds) {
        X3.j_2.e("explanation", explanation);
        this.correct = correct;
        this.timedOut = timedOut;
        this.correctIndex = correctIndex;
        this.explanation = explanation;
        this.correctCount = correctCount;
        this.earnedMinutes = earnedMinutes;
        this.earnedSeconds = earnedSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnswerResult)) return false;
        AnswerResult that = (AnswerResult) o;
        // explanation is compared with equals, so it must be non-null, as hashCode also needs.
        return correct == that.correct
                && timedOut == that.timedOut
                && correctIndex == that.correctIndex
                && explanation.equals(that.explanation)
                && correctCount == that.correctCount
                && earnedMinutes == that.earnedMinutes
                && earnedSeconds == that.earnedSeconds;
    }

    @Override
    public int hashCode() {
        // Starts from the Boolean hash of correct and folds each later field with 31; for example
        // correct true and timedOut false give 31 * 1231 + 1237 = 39398 before correctIndex is
        // added.
        int result = correct ? 1231 : 1237;
        result = 31 * result + (timedOut ? 1231 : 1237);
        result = 31 * result + correctIndex;
        result = 31 * result + explanation.hashCode();
        result = 31 * result + correctCount;
        result = 31 * result + earnedMinutes;
        result = 31 * result + earnedSeconds;
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Result(", not with the class name.
        return "Result(correct=" + correct
                + ", timedOut=" + timedOut
                + ", correctIndex=" + correctIndex
                + ", explanation=" + explanation
                + ", correctCount=" + correctCount
                + ", earnedMinutes=" + earnedMinutes
                + ", earnedSeconds=" + earnedSeconds + ")";
    }
}
