/*
 * Lists the two control modes, SWITCH and REMOTE.
 */
package app.quiz3;

public enum ControlMode {
    SWITCH,
    REMOTE
}
