/*
 * Its constants fill FailedResult.kind when a capture ends without audio.
 */
package app.quiz;

/** Why recording could not produce audio. */
public enum RecordError {
    PERMISSION_DENIED,
    START_FAILED,
    INTERRUPTED,
}
