/*
 * Seven constants with no fields or behaviour, ordered from PERMISSION to FAILED.
 */
package app.quiz3;

public enum QuizPhase {
    PERMISSION,
    READY,
    RECORDING,
    CHECKING,
    SCORING,
    RESULT,
    FAILED;
}
