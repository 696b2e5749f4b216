/*
 * Immutable value for one level inside a quiz collection, identified by id and collectionId and
 * carrying a display name, plus two shared patterns for the id formats.
 */
package quiz;

import X3.j_2;
import X3.t_2;
import app.text.BuilderHelpers;

public final class QuizCollectionLevel {
    /**
     * Accepts 1 to 40 characters from ASCII letters, digits, underscore and hyphen, anchored at
     * both ends; for example "lv_01" matches, while an empty string or a 41-character id does not.
     */
    public static final t_2 ID_PATTERN = new t_2("^[A-Za-z0-9_-]{1,40}$");
    /**
     * Uses the same character rule after a literal "col-" prefix, so "col-abc" matches but "abc"
     * does not.
     */
    public static final t_2 COLLECTION_ID_PATTERN = new t_2("^col-[A-Za-z0-9_-]{1,40}$");
    public final String collectionId;
    public final String id;
    public final String name;

    public QuizCollectionLevel(String id, String name, String collectionId) {
        j_2.e("id", id);
        j_2.e("collectionId", collectionId);
        this.id = id;
        this.name = name;
        this.collectionId = collectionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizCollectionLevel)) {
            return false;
        }
        QuizCollectionLevel quizCollectionLevel = (QuizCollectionLevel) obj;
        // All three fields take part, so two levels with the same ids but different names are not
        // equal.
        return j_2.a(this.id, quizCollectionLevel.id) && j_2.a(this.name, quizCollectionLevel.name) && j_2.a(this.collectionId, quizCollectionLevel.collectionId);
    }

    public final int hashCode() {
        // The fold order is id, name, collectionId, with each step multiplied by 31, which matches
        // the fields compared in equals.
        return this.collectionId.hashCode() + BuilderHelpers.hashWith(this.id.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        StringBuilder builder = BuilderHelpers.builderOf("QuizCollectionLevel(id=", this.id, ", name=", this.name, ", collectionId=");
        return BuilderHelpers.finish(builder, this.collectionId, ")");
    }
}
