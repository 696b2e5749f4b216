package app.policy;

/**
 * Defines three transfer states: IN_PROGRESS, DONE and CORRUPT.
 */
public enum TransferState {
    IN_PROGRESS,
    DONE,
    CORRUPT
}
