/*
 * Value object pairing an id with a name, compared and hashed on both fields.
 */
package quiz;

import app.text.BuilderHelpers;

public final class QuizWrongReviewLevel {
    /**
     * The pattern text matches ids made of the literal wrong- followed by 1 to 40 letters, digits,
     * underscores or hyphens, such as wrong-unit_3; the constructor does not apply it.
     */
    public static final X3.t_2 wrongIdPattern = new X3.t_2("^wrong-[A-Za-z0-9_-]{1,40}$");
    public final String id;
    public final String name;

    public QuizWrongReviewLevel(String id, String name) {
        X3.j_2.e("id", id);
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizWrongReviewLevel)) {
            return false;
        }
        QuizWrongReviewLevel quizWrongReviewLevel = (QuizWrongReviewLevel) obj;
        return X3.j_2.a(this.id, quizWrongReviewLevel.id) && X3.j_2.a(this.name, quizWrongReviewLevel.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("QuizWrongReviewLevel(id=", this.id, ", name=", this.name, ")");
    }
}
