/*
 * An AnswerResultState carrying only a message string, which alone decides equality, hashing and
 * the text form.
 */
package app.quiz2;

public final class Invalid implements AnswerResultState {
    public final String message;

    public Invalid(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Invalid)) {
            return false;
        }
        Invalid that = (Invalid) other;
        if (!X3.j_2.a(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on message directly, so message must be non-null or this throws; equals
        // alone would accept a null message.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Invalid(message=" + this.message + ")";
    }
}
