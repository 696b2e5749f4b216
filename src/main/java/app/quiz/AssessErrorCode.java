/*
 * Ten categories covering configuration, auth, quota, audio, response, network, timeout and server
 * failures.
 */
package app.quiz;

/** Normalised assessment failure kinds. */
public enum AssessErrorCode {
    NOT_CONFIGURED,
    AUTH,
    SERVICE_NOT_OPENED,
    QUOTA,
    INVALID_AUDIO,
    REF_TEXT_REJECTED,
    INVALID_RESPONSE,
    NETWORK,
    TIMEOUT,
    SERVER,
}
