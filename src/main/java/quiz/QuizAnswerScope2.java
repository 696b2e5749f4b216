/*
 * Names three answer scopes: WRONG, PUBLIC and PERSONAL.
 */
package quiz;

public enum QuizAnswerScope2 {
    WRONG,
    PUBLIC,
    PERSONAL
}
