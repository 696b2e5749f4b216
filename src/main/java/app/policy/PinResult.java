/*
 * Result of a PIN-guarded request from the parent web page: PinInvalid, or the caller's own
 * success and refusal values.
 */
package app.policy;

public interface PinResult {
}
