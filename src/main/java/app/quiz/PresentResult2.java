/*
 * DocumentState variant carrying a present document, alongside BrokenResult2. Equality follows the
 * document, and hashCode needs it to be non-null.
 */
package app.quiz;

import quiz.QuizConfigDocument;
import runtime.Intrinsics;

public final class PresentResult2 implements DocumentState {
    public final QuizConfigDocument document;

    public PresentResult2(QuizConfigDocument document) {
        this.document = document;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PresentResult2)) return false;
        PresentResult2 that = (PresentResult2) other;
        if (!Intrinsics.areEqual(document, that.document)) return false;
        return true;
    }

    public int hashCode() {
        return document.hashCode();
    }

    public String toString() {
        return "Present(document=" + document + ")";
    }
}
