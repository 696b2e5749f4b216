/*
 * DocumentState variant holding the errors found in a broken document. Equality and hash follow
 * the error list alone, so hashCode needs a non-null list.
 */
package app.quiz;

import runtime.Intrinsics;

import java.util.List;

public final class BrokenResult2 implements DocumentState {
    public final List errors;

    public BrokenResult2(List errors) {
        this.errors = errors;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrokenResult2)) return false;
        BrokenResult2 that = (BrokenResult2) other;
        if (!Intrinsics.areEqual(errors, that.errors)) return false;
        return true;
    }

    public int hashCode() {
        return errors.hashCode();
    }

    public String toString() {
        return "Broken(errors=" + errors + ")";
    }
}
