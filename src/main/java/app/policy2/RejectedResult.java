/*
 * Holds one code string as a value; equality, hashing and the Rejected(code=...) text depend on it
 * alone, and hashCode needs a non-null code.
 */
package app.policy2;

import app.text.BuilderHelpers;

public final class RejectedResult {
    public final String code;

    public RejectedResult(String code) {
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RejectedResult)) return false;
        return X3.j_2.a(code, ((RejectedResult) other).code);
    }

    public final int hashCode() {
        return code.hashCode();
    }

    public final String toString() {
        return BuilderHelpers.concat("Rejected(code=", code, ")");
    }
}
