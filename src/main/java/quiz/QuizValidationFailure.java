/*
 * Carries the issues list of a failed ParseResult; equality and hash depend on that list alone,
 * and toString prints it as Failure(issues=...).
 */
package quiz;

import X3.Intrinsics;
import java.util.List;

public final class QuizValidationFailure implements ParseResult {
    public final List issues;

    public QuizValidationFailure(List issues) {
        this.issues = issues;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizValidationFailure)) {
            return false;
        }
        QuizValidationFailure failure = (QuizValidationFailure) obj;
        if (!Intrinsics.a(this.issues, failure.issues)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on issues directly, so the list must be non-null for hashing.
        return this.issues.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(issues=" + this.issues + ")";
    }
}
