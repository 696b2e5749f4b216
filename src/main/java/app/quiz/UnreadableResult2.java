/*
 * PackageResult variant carrying the error list of a document that could not be read. Equality and
 * hash follow that list, and hashCode needs it to be non-null.
 */
package app.quiz;

import runtime.Intrinsics;

import java.util.List;

public final class UnreadableResult2 implements PackageResult {
    public final List errors;

    public UnreadableResult2(List errors) {
        this.errors = errors;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnreadableResult2)) return false;
        UnreadableResult2 that = (UnreadableResult2) other;
        if (!Intrinsics.areEqual(errors, that.errors)) return false;
        return true;
    }

    public int hashCode() {
        return errors.hashCode();
    }

    public String toString() {
        return "Unreadable(errors=" + errors + ")";
    }
}
