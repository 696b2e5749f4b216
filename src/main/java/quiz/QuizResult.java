/*
 * Result of SessionJsonCodec.parseSession: QuizSuccess with the session or QuizFailure with the
 * error messages.
 */
package quiz;

public interface QuizResult {
}
