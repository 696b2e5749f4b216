/*
 * Whether a quiz source is available: Unavailable with the message to show.
 */
package app.quiz2;

public interface AvailabilityState {
}
