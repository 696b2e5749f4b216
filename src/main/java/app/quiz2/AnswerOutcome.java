/*
 * Outcome of submitting an answer: AnswerRejected with a code, ServerFailure, or the result the
 * round recorded.
 */
package app.quiz2;

public interface AnswerOutcome {
}
