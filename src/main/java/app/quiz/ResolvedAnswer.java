/*
 * Immutable value pairing an optional resolved option index with optional error text; equality,
 * hashing and toString cover both fields, so two results with the same index and error are
 * interchangeable, including as map keys.
 */
package app.quiz;

import X3.j_2;

/**
 * Result of resolving an answer to an option index.
 *
 * @property index resolved index, or null when it could not be resolved.
 * @property error error text, or null.
 */
public final class ResolvedAnswer {
    public final Integer index;
    public final String error;

    public ResolvedAnswer(Integer num, String str) {
        this.index = num;
        this.error = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedAnswer)) {
            return false;
        }
        ResolvedAnswer resolvedAnswer = (ResolvedAnswer) obj;
        if (!j_2.a(this.index, resolvedAnswer.index)) {
            return false;
        }
        if (!j_2.a(this.error, resolvedAnswer.error)) {
            return false;
        }
        return true;
    }

    /**
     * Either field may be null and then counts as 0; e.g. index 2 with a null error hashes to 2 *
     * 31 + 0 = 62.
     */
    public final int hashCode() {
        Integer num = this.index;
        int errorHash = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.error;
        if (str != null) {
            errorHash = str.hashCode();
        }
        return hashCode + errorHash;
    }

    public final String toString() {
        return "ResolvedAnswer(index=" + this.index + ", error=" + this.error + ")";
    }
}
