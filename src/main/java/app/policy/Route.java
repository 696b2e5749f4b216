/*
 * The four ways to unlock a session, in the order that the per-route counts and limits use:
 * quiz, study reward, direct start and fruit exchange.
 */
package app.policy;

public enum Route {
    QUIZ,
    STUDY_REWARD,
    DIRECT,
    FRUIT
}
