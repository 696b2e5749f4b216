/*
 * Value holder pairing a token with its hint; equality, hashing and the text form are all built
 * from both fields.
 */
package app.quiz3;

import app.text.BuilderHelpers;

public final class PhonemeHint {
    public final String token;
    public final String hint;

    public PhonemeHint(String token, String hint) {
        this.token = token;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhonemeHint)) return false;
        PhonemeHint that = (PhonemeHint) other;
        if (X3.j_2.a(token, that.token)) {
            if (X3.j_2.a(hint, that.hint)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × token hash + hint hash. For example, token "a" (97) and hint "b" (98) give
        // 3105. A null field makes this throw.
        int hashCode = token.hashCode() * 31;
        int hashCode2 = hint.hashCode();
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("PhonemeHint(token=", token, ", hint=", hint, ")");
    }
}
