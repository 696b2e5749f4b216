/*
 * The four states a task can be in: done, active, waiting or error.
 */
package app.quiz3;

public enum TaskState {
    DONE,
    ACTIVE,
    WAITING,
    ERROR
}
