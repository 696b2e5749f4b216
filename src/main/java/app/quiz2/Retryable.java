/*
 * An AnswerResultState carrying a message; ResponseErrorMapper builds it for status 0 and for
 * status 500 or above.
 */
package app.quiz2;

public final class Retryable implements AnswerResultState {
    public final String message;

    public Retryable(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Retryable)) {
            return false;
        }
        Retryable that = (Retryable) other;
        if (!X3.j_2.a(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on message directly, so it must be non-null; ResponseErrorMapper always
        // passes "" in place of a missing message.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Retryable(message=" + this.message + ")";
    }
}
