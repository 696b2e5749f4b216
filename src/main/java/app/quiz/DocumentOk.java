/*
 * Carries a loaded quiz configuration document as one LoadResult case, together with a flag
 * recording whether loading migrated it; equality and hashing cover both fields.
 */
package app.quiz;

import runtime.Intrinsics;
import quiz.QuizConfigDocument;

public final class DocumentOk implements LoadResult {
    public final QuizConfigDocument document;

    /**
     * Part of equality, so the same document loaded with and without migration gives unequal
     * results.
     */
    public final boolean migrated;

    public DocumentOk(QuizConfigDocument document, boolean migrated) {
        this.document = document;
        this.migrated = migrated;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentOk)) return false;
        DocumentOk that = (DocumentOk) other;
        if (!Intrinsics.areEqual(document, that.document)) return false;
        if (migrated != that.migrated) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = document.hashCode();
        result = 31 * result + (migrated ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        // The label Ok is the same one ValidDocument prints, so the text alone does not tell a
        // load result from a save result.
        return "Ok(document=" + document + ", migrated=" + migrated + ")";
    }
}
