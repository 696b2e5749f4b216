/*
 * Lists four answer outcomes: correct, wrong, timed out, and settled.
 */
package app.quiz3;

public enum AnswerResult {
    CORRECT, WRONG, TIMEOUT, SETTLE
}
