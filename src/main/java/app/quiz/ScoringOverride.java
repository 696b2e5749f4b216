/*
 * Immutable pair of QuizDifficultySeconds values, correct and penalty, with value equality over
 * both fields, a hash built from both and a readable text form.
 */
package app.quiz;

import quiz.QuizDifficultySeconds;
import X3.j_2;

public final class ScoringOverride {
    public final QuizDifficultySeconds correct;
    public final QuizDifficultySeconds penalty;

    public ScoringOverride(QuizDifficultySeconds correct, QuizDifficultySeconds penalty) {
        this.correct = correct;
        this.penalty = penalty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoringOverride)) {
            return false;
        }
        ScoringOverride scoringOverride = (ScoringOverride) obj;
        if (j_2.a(this.correct, scoringOverride.correct) && j_2.a(this.penalty, scoringOverride.penalty)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds correct first, as correct.hashCode() * 31 + penalty.hashCode(), so hashes 2 and 5
        // give 67; both fields must be non-null here or this throws.
        return this.penalty.hashCode() + (this.correct.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is ScoringSecondsOverride, not the class name, so log searches must
        // use that text.
        return "ScoringSecondsOverride(correct=" + this.correct + ", penalty=" + this.penalty + ")";
    }
}
