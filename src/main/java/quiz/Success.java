/*
 * Wraps a parsed QuizConfigDocument as the successful ParseResult, taking equality and hashing
 * from the document.
 */
package quiz;

import X3.j_2;

public final class Success implements ParseResult {

    public final QuizConfigDocument document;

    public Success(QuizConfigDocument quizConfigDocument) {
        this.document = quizConfigDocument;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Success) {
            return j_2.a(this.document, ((Success) obj).document);
        }
        return false;
    }

    public final int hashCode() {
        // Calls the document's hashCode directly, so a Success built with a null document throws
        // here.
        return this.document.hashCode();
    }

    public final String toString() {
        return "Success(document=" + this.document + ")";
    }
}
