/*
 * Carries the errors list of a failed QuizResult; equality and hash depend on that list alone.
 */
package quiz;

import X3.Intrinsics;
import java.util.List;

public final class QuizFailure implements QuizResult {
    public final List errors;

    public QuizFailure(List errors) {
        this.errors = errors;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizFailure)) {
            return false;
        }
        QuizFailure failure = (QuizFailure) obj;
        if (!Intrinsics.a(this.errors, failure.errors)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on errors directly, so a QuizFailure built with a null list throws when
        // hashed.
        return this.errors.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(errors=" + this.errors + ")";
    }
}
