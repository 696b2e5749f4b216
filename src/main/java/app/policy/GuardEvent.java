/*
 * Names the two guard events, SESSION_ENDED and GUARD_RESTORED.
 */
package app.policy;

public enum GuardEvent {
    SESSION_ENDED,
    GUARD_RESTORED
}
