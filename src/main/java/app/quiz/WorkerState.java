/*
 * Three states a worker can report: running, ready or error.
 */
package app.quiz;

public enum WorkerState {
    RUNNING,
    READY,
    ERROR
}
