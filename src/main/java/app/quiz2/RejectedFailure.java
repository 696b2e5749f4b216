/*
 * Outcome holding only a code; equality, hashing and printing all depend on that code alone, and a
 * null code fails in hashCode.
 */
package app.quiz2;

import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class RejectedFailure implements PageStore {
    public final String code;

    public RejectedFailure(String str) {
        this.code = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedFailure)) {
            return false;
        }
        return Intrinsics.a(this.code, ((RejectedFailure) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as "Rejected(code=...)", so code "x" reads Rejected(code=x).
        return BuilderHelpers.k("Rejected(code=", this.code, ")");
    }
}
