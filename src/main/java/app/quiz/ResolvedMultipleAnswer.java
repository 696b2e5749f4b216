/*
 * Immutable value pairing an optional list of resolved option indices with optional error text;
 * equality and hashing go through the list's own equals and hashCode, so the order of the indices
 * matters.
 */
package app.quiz;

import X3.j_2;

import java.util.List;

/**
 * Result of resolving an answer to one or more option indices.
 *
 * @property indices resolved indices, or null when they could not be resolved.
 * @property error error text, or null.
 */
public final class ResolvedMultipleAnswer {
    /**
     * Stored as given by the constructor, without copying, so later changes to the caller's list
     * show through and alter equality and hash.
     */
    public final List indices;
    public final String error;

    public ResolvedMultipleAnswer(List list, String str) {
        this.indices = list;
        this.error = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedMultipleAnswer)) {
            return false;
        }
        ResolvedMultipleAnswer resolvedMultipleAnswer = (ResolvedMultipleAnswer) obj;
        if (!j_2.a(this.indices, resolvedMultipleAnswer.indices)) {
            return false;
        }
        if (!j_2.a(this.error, resolvedMultipleAnswer.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List list = this.indices;
        int errorHash = 0;
        // Example: indices [1, 3] with a null error gives the list hash 995, times 31 is 30845,
        // plus 0 for the error.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.error;
        if (str != null) {
            errorHash = str.hashCode();
        }
        return hashCode + errorHash;
    }

    public final String toString() {
        return "ResolvedMultipleAnswer(indices=" + this.indices + ", error=" + this.error + ")";
    }
}
