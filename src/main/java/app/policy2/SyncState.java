/*
 * Names eight possible outcomes of a sync, from OK to FAILED.
 */
package app.policy2;

public enum SyncState {
    OK,
    NOT_READY,
    UNKNOWN_MEMBER,
    CONFIG_UNAVAILABLE,
    STATE_CHANGED,
    INVALID_RULES,
    ACTIVE_SUBJECT,
    FAILED
}
