/*
 * The parent's lock commands that LockActions carries out; the name is the action reported in
 * each result.
 */
package app.melnovan;

public enum IpcActions {
    ENTER_CHILD_MODE,
    FORCE_LOCK,
    TAKE_OVER,
    STOP_TIMER,
    START_MANUAL,
    CANCEL_FORCE_LOCK
}
