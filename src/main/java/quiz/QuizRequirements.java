/*
 * Immutable set of required and optional string lists plus a JSON object of further settings,
 * compared and hashed by value.
 */
package quiz;

import app.text.BuilderHelpers;

import java.util.List;

import org.json.JSONObject;

import X3.j_2;

public final class QuizRequirements {
    public final JSONObject extra;
    public final List<ItemType> optional;
    public final List<ItemType> required;

    public QuizRequirements(List<ItemType> required, List<ItemType> optional, JSONObject extra) {
        // Only optional is passed to j_2.e; required and extra are stored as given.
        j_2.e("optional", optional);
        this.required = required;
        this.optional = optional;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizRequirements)) {
            return false;
        }
        QuizRequirements quizRequirements = (QuizRequirements) obj;
        // Compares required, optional and extra in that order and stops at the first difference.
        return j_2.a(this.required, quizRequirements.required) && j_2.a(this.optional, quizRequirements.optional) && j_2.a(this.extra, quizRequirements.extra);
    }

    public final int hashCode() {
        // Folds in constructor order, each step multiplied by 31: required, then optional through
        // ComposeRuntime.hashWithList, then extra.
        return this.extra.hashCode() + BuilderHelpers.hashStep(this.required.hashCode() * 31, 31, this.optional);
    }

    public final String toString() {
        return "QuizRequirements(required=" + this.required + ", optional=" + this.optional + ", extra=" + this.extra + ")";
    }
}
