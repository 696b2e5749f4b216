/*
 * Value object for one import problem, made of an int index, a field name and a code. equals and
 * hashCode both use all three, so identical errors compare equal and collapse in hash-based
 * collections.
 */
package quiz;

import app.text.BuilderHelpers;

public final class QuizImportError {
    public final int index;
    public final String field;
    public final String code;

    public QuizImportError(int index, String field, String code) {
        X3.j_2.e("field", field);
        this.index = index;
        this.field = field;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizImportError)) {
            return false;
        }
        QuizImportError quizImportError = (QuizImportError) obj;
        return this.index == quizImportError.index && X3.j_2.a(this.field, quizImportError.field) && X3.j_2.a(this.code, quizImportError.code);
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal errors always share a hash
        // code.
        return (this.code == null ? 0 : this.code.hashCode()) + BuilderHelpers.hashStep(Integer.hashCode(this.index) * 31, 31, this.field);
    }

    @Override
    public final String toString() {
        return e1.b_2.C(BuilderHelpers.startBuilder("QuizImportError(index=", this.index, ", field=", this.field, ", code="), this.code, ")");
    }
}
