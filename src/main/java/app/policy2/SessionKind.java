/*
 * Marks a session as LOCAL or REMOTE, with no data attached.
 */
package app.policy2;

public enum SessionKind {
    LOCAL,
    REMOTE;

    SessionKind() {
    }
}
