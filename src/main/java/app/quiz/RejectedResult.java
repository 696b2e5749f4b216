/*
 * RoundOutcome that carries only a code string, which it compares, hashes and prints as
 * Rejected(code=...).
 */
package app.quiz;

import B1.f_2;
import X3.j_2;

public final class RejectedResult implements RoundOutcome {
    public final String code;

    public RejectedResult(String str) {
        this.code = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedResult)) {
            return false;
        }
        if (j_2.a(this.code, ((RejectedResult) obj).code)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the String hash of code directly, so a null code makes hashing throw; equal codes
        // always give equal hashes.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return f_2.k("Rejected(code=", this.code, ")");
    }
}
