/*
 * Three outcomes, SHOW_AERIAL, LEAVE_FRONT and CONTINUE, carrying no data.
 */
package app.policy3;

public enum ForegroundAction {
    SHOW_AERIAL,
    LEAVE_FRONT,
    CONTINUE
}
