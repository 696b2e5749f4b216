/*
 * Result of one AI generation call (QuizAiClient.generateQuestions): Success with the items and
 * warnings, or Failure with a code.
 */
package app.quiz;

public sealed interface Result permits Success, Failure {
}
