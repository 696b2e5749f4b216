/*
 * Pairs a textbook id with a map of labels as an immutable value. equals and hashCode call methods
 * on both fields directly, so both must be non-null for those calls to return.
 */
package quiz;

import java.util.LinkedHashMap;

public final class QuizTextbook {
    public final String id;
    public final LinkedHashMap labels;

    public QuizTextbook(String id, LinkedHashMap labels) {
        this.id = id;
        this.labels = labels;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizTextbook)) {
            return false;
        }
        QuizTextbook that = (QuizTextbook) other;
        if (!this.id.equals(that.id)) {
            return false;
        }
        if (!this.labels.equals(that.labels)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.id.hashCode();
        // Example: an empty labels map hashes to 0, so the result is just 31 times the id's hash.
        return (result * 31) + this.labels.hashCode();
    }

    public String toString() {
        return "Textbook(id=" + this.id
                + ", labels=" + this.labels + ")";
    }
}
