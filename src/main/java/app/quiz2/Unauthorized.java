/*
 * An AnswerResultState carrying a message; ResponseErrorMapper builds it when either the status or
 * the error code is 401 or 403.
 */
package app.quiz2;

public final class Unauthorized implements AnswerResultState {
    public final String message;

    public Unauthorized(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Unauthorized)) {
            return false;
        }
        Unauthorized that = (Unauthorized) other;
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
        return "Unauthorized(message=" + this.message + ")";
    }
}
