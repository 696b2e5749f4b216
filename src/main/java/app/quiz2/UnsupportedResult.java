/*
 * Page outcome listing unsupported issues, compared and hashed by its ArrayList.
 */
package app.quiz2;

import java.util.ArrayList;

public final class UnsupportedResult implements PageRecord {
    public final ArrayList issues;

    public UnsupportedResult(ArrayList issues) {
        this.issues = issues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnsupportedResult) {
                UnsupportedResult unsupportedResult = (UnsupportedResult) obj;
                // ArrayList.equals is order-sensitive, so the same issues in a different order are
                // unequal; a null issues list throws here.
                if (this.issues.equals(unsupportedResult.issues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.issues.hashCode();
    }

    @Override
    public final String toString() {
        return "Unsupported(issues=" + this.issues + ")";
    }
}
