/*
 * How loading cloud levels ended, as ResponseErrorMapper sorts errors: Ok with the bundle, or
 * Unauthorized, Retryable, Rejected or Invalid with a message.
 */
package app.quiz2;

public interface AnswerResultState {
}
