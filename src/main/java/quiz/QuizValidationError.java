/*
 * Enumerates validation failure kinds: empty or too many, four duplicate kinds, and three invalid
 * kinds.
 */
package quiz;

public enum QuizValidationError {
    EMPTY,
    TOO_MANY,
    DUPLICATE_COURSE,
    DUPLICATE_COLLECTION,
    DUPLICATE_PRESET,
    DUPLICATE_WRONG,
    INVALID_COLLECTION,
    INVALID_READ_ALOUD,
    INVALID_DICTATION
}
