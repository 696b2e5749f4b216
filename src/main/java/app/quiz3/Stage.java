/*
 * The three stages of a quiz item, declared in the order ANSWERING, SUBMITTING, DONE, which gives
 * them ordinals 0, 1 and 2.
 */
package app.quiz3;

public enum Stage {
    ANSWERING,
    SUBMITTING,
    DONE
}
