/*
 * A result carrying a rejection code. Two results are equal exactly when their codes
 * are equal, and the hash is the code's own hash.
 */
package app.melnovan;

import app.text.BuilderHelpers;

import runtime.Intrinsics;

public final class RejectedResult {
    public final String code;

    public RejectedResult(String str) {
        super();
        this.code = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RejectedResult))
            return false;
        RejectedResult other = (RejectedResult) obj;
        if (!Intrinsics.areEqual(this.code, other.code))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Rejected(code=...) with the code as given.
        return BuilderHelpers.concat("Rejected(code=", this.code, ")");
    }
}
