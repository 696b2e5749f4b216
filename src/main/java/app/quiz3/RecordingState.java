/*
 * Stages of a recording attempt, from permission and ready through scoring, plus the invalid and
 * failed outcomes.
 */
package app.quiz3;

public enum RecordingState {
    PERMISSION,
    READY,
    RECORDING,
    CHECKING,
    REVIEW,
    SCORING,
    INVALID,
    FAILED;

    RecordingState() {
    }
}
