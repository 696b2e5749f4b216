/*
 * The lock actions that ActionRecorder keeps a record of.
 */
package app.melnovan;

public enum ActionKind {
    FORCE_LOCK,
    TAKE_OVER
}
