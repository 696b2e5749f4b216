/*
 * AnswerOutcome when an answer is not recorded, with the reason code (NOT_RUNNING, FEEDBACK_OPEN,
 * STATE, DUPLICATE_ANSWER, INVALID_ANSWER, WRONG_ANSWER_KIND).
 */
package app.quiz2;

public final class AnswerRejected implements AnswerOutcome {
    public final String code;

    public AnswerRejected(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AnswerRejected && code.equals(((AnswerRejected) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return "AnswerRejected(code=" + code + ")";
    }
}
