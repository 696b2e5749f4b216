/*
 * Rejection outcome carrying only a code string. Equality and hash follow the code, so hashCode
 * needs a non-null code, and toString wraps it as Rejected(code=...).
 */
package app.quiz;

import app.text.BuilderHelpers;
import runtime.Intrinsics;

public final class RejectedResult2 {
    public final String code;

    public RejectedResult2(String code) {
        this.code = code;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RejectedResult2)) return false;
        RejectedResult2 that = (RejectedResult2) other;
        if (!Intrinsics.areEqual(code, that.code)) return false;
        return true;
    }

    public int hashCode() {
        return code.hashCode();
    }

    public String toString() {
        return BuilderHelpers.joinParts("Rejected(code=", code, ")");
    }
}
