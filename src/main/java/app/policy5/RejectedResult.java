/*
 * Immutable rejection holding a code string; two instances are equal only when their codes match.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class RejectedResult extends BacklightReader {
    public final String code;

    public RejectedResult(String code) {
        super(0);
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RejectedResult)) return false;
        return X3.j_2.a(this.code, ((RejectedResult) obj).code);
    }

    @Override
    public int hashCode() {
        // Hashes the code directly, so the code must be non-null for hashing to work.
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        return "Rejected(code=" + this.code + ")";
    }
}
