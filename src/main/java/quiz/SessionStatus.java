/*
 * Lists the states a QuizSession's status field can take.
 */
package quiz;

public enum SessionStatus {
    DRAFT,
    READY,
    RUNNING,
    SETTLING,
    STARTING,
    START_FAILED
}
