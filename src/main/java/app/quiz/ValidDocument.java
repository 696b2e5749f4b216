/*
 * The SaveResult case for a document that was accepted and saved, carrying that document; equality
 * and hashing delegate to it, so it must be non-null.
 */
package app.quiz;

import runtime.Intrinsics;
import quiz.QuizConfigDocument;

/** Saved document. */
public final class ValidDocument implements SaveResult {
    public final QuizConfigDocument document;

    public ValidDocument(QuizConfigDocument document) {
        this.document = document;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidDocument)) return false;
        ValidDocument that = (ValidDocument) other;
        if (!Intrinsics.areEqual(document, that.document)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return document.hashCode();
    }

    @Override
    public String toString() {
        // Uses the same Ok label as DocumentOk but without a migrated flag.
        return "Ok(document=" + document + ")";
    }
}
