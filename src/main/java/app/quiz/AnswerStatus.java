/*
 * Five fixed values, with ALL listed next to the individual states.
 */
package app.quiz;

public enum AnswerStatus {
    UNUSED,
    ANSWERED,
    CORRECT,
    WRONG,
    ALL
}
