/*
 * Names four distinct failure causes as plain constants with no fields or behaviour.
 */
package app.quiz3;

public enum FailureReason {
    NO_CHILD,
    NO_NETWORK,
    SERVER_UNAVAILABLE,
    QR_FAILED
}
