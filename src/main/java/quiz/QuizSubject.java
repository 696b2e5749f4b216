/*
 * Describes one subject by id, a labels map, a list of aliases and a list of options, as an
 * immutable value compared and hashed field by field in that order.
 */
package quiz;

import java.util.LinkedHashMap;
import java.util.List;

public final class QuizSubject {
    public final String id;
    public final LinkedHashMap<String, String> labels;
    public final List<String> aliases;
    public final List<QuizSubjectOption> options;

    /**
     * Nothing is checked here, yet equals and hashCode call methods on all four fields directly,
     * so callers must pass non-null values for those calls to return.
     */
    public QuizSubject(String id, LinkedHashMap labels, List aliases, List options) {
        this.id = id;
        this.labels = labels;
        this.aliases = aliases;
        this.options = options;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizSubject)) {
            return false;
        }
        QuizSubject that = (QuizSubject) other;
        if (!this.id.equals(that.id)) {
            return false;
        }
        if (!this.labels.equals(that.labels)) {
            return false;
        }
        if (!this.aliases.equals(that.aliases)) {
            return false;
        }
        if (!this.options.equals(that.options)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.id.hashCode();
        int code = (result * 31) + this.labels.hashCode();
        code = (code * 31) + this.aliases.hashCode();
        // Lists hash and compare by element order, so the same aliases or options in a different
        // order give a different hash and are not equal.
        return (code * 31) + this.options.hashCode();
    }

    public String toString() {
        return "Subject(id=" + this.id
                + ", labels=" + this.labels
                + ", aliases=" + this.aliases
                + ", options=" + this.options + ")";
    }
}
