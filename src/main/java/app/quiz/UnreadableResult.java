/*
 * The LoadResult case for a document that could not be read, carrying the collected errors;
 * equality and hashing delegate to that list.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.List;

/** The document could not be read; carries the errors. */
public final class UnreadableResult implements LoadResult {
    /**
     * Raw List with no fixed element type; it must be non-null for hashCode.
     */
    public final List errors;

    public UnreadableResult(List errors) {
        this.errors = errors;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnreadableResult)) return false;
        UnreadableResult that = (UnreadableResult) other;
        if (!Intrinsics.areEqual(errors, that.errors)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return errors.hashCode();
    }

    @Override
    public String toString() {
        return "Unreadable(errors=" + errors + ")";
    }
}
