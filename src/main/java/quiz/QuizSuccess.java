/*
 * Carries the QuizSession of a successful QuizResult; equality and hash depend on that session
 * alone.
 */
package quiz;

import X3.Intrinsics;

public final class QuizSuccess implements QuizResult {
    public final QuizSession session;

    public QuizSuccess(QuizSession session) {
        this.session = session;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSuccess)) {
            return false;
        }
        QuizSuccess success = (QuizSuccess) obj;
        if (!Intrinsics.a(this.session, success.session)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Delegates to QuizSession.hashCode, which covers all session fields, so a null session
        // throws here.
        return this.session.hashCode();
    }

    @Override
    public String toString() {
        return "Success(session=" + this.session + ")";
    }
}
