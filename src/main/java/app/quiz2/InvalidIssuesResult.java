/*
 * Page outcome that carries a list of issues; equality and hashing depend only on that list.
 */
package app.quiz2;

import java.util.List;

public final class InvalidIssuesResult implements PageRecord {
    public final List issues;

    public InvalidIssuesResult(List issues) {
        this.issues = issues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidIssuesResult)) {
            return false;
        }
        InvalidIssuesResult invalidIssuesResult = (InvalidIssuesResult) obj;
        return X3.j_2.a(this.issues, invalidIssuesResult.issues);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null issues list, since it is dereferenced here.
        return this.issues.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Invalid(issues=...) using the list's own string form.
        return "Invalid(issues=" + this.issues + ")";
    }
}
