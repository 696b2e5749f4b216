/*
 * The SaveResult case for a rejected document, carrying the list of issues found; equality and
 * hashing delegate to that list, which must be non-null.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.List;

/** The document was rejected with these issues. */
public final class InvalidResult implements SaveResult {
    public final List issues;

    public InvalidResult(List issues) {
        this.issues = issues;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvalidResult)) return false;
        InvalidResult that = (InvalidResult) other;
        if (!Intrinsics.areEqual(issues, that.issues)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return issues.hashCode();
    }

    @Override
    public String toString() {
        // The Invalid label sets it apart from the Ok label that ValidDocument prints.
        return "Invalid(issues=" + issues + ")";
    }
}
