/*
 * Four possible outcomes of a PIN check, kept in this order.
 */
package app.policy4;

public enum PinResult {
    OK,
    INVALID,
    LOCKED_OUT,
    UNKNOWN_MEMBER
}
