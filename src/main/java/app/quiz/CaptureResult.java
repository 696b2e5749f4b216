/*
 * Marker interface implemented by CapturedAudio on success and by FailedResult on failure.
 */
package app.quiz;

public interface CaptureResult {
}
