/*
 * Result of reserving fruits from the account cache: ReservationOk or ReservationRejected.
 */
package app.policy;

public interface ReservationResult {
}
