/*
 * Result codes: OK marks success, and each of the other seven names a distinct non-success
 * outcome.
 */
package app.policy4;

public enum ResultCode {
    OK,
    NOT_READY,
    UNKNOWN_MEMBER,
    CLOUD_MODE,
    BUSY,
    NOT_LOCKED,
    STATE_CHANGED,
    FAILED
}
