/*
 * Value object whose equality, hash and toString cover all four fields, so two inspections with
 * the same outcome compare equal.
 */
package app.quiz;

import X3.j_2;

import java.util.List;

import quiz.QuizSession;

/**
 * Result of inspecting a stored quiz session: the session, whether a record exists, whether it
 * was decrypted, and the errors met.
 */
public final class SessionInspection {
    /**
     * May be null; equals and hashCode both allow for that, and hashCode counts it as 0.
     */
    public final QuizSession session;

    public final boolean hasRecord;

    public final boolean decrypted;

    /**
     * Must be non-null, because equals and hashCode call it directly.
     */
    public final List errors;

    public SessionInspection(QuizSession quizSession, boolean hasRecord, boolean decrypted, List list) {
        this.session = quizSession;
        this.hasRecord = hasRecord;
        this.decrypted = decrypted;
        this.errors = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInspection) {
                SessionInspection sessionInspection = (SessionInspection) obj;
                if (j_2.a(this.session, sessionInspection.session) && this.hasRecord == sessionInspection.hasRecord &&
                        this.decrypted == sessionInspection.decrypted &&
                        this.errors.equals(sessionInspection.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        QuizSession session = this.session;
        // Fields are folded in declaration order with multiplier 31, with booleans as 1231 or 1237
        // as in Boolean.hashCode; e.g. a null session with hasRecord true and decrypted false
        // gives ((0 + 1231) * 31 + 1237) * 31 = 1221338 before the errors hash is added.
        return this.errors.hashCode() +
                ((((((session == null ? 0 : session.hashCode()) * 31) + (this.hasRecord ? 1231 : 1237)) * 31) +
                        (this.decrypted ? 1231 : 1237)) *
                        31);
    }

    public final String toString() {
        return "SessionInspection(session=" + this.session + ", hasRecord=" + this.hasRecord +
                ", decrypted=" + this.decrypted + ", errors=" + this.errors + ")";
    }
}
