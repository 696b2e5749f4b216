/*
 * Lists the five question kinds that QuizQuestionPolicy.allowedTypes can hold.
 */
package quiz;

public enum QuestionType {
    SINGLE,
    MULTIPLE,
    FILL,
    READ_ALOUD,
    DICTATION
}
