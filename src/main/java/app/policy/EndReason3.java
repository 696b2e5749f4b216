/*
 * Eleven end reasons in declaration order, with CANCELED, CRASH and UNKNOWN last.
 */
package app.policy;

public enum EndReason3 {
    SESSION_LIMIT, DAILY_LIMIT, WINDOW_END, REDEMPTION_END, PARENT_STOP,
    MODE_SWITCH, USER_EXIT, SCREEN_OFF_TIMEOUT, CANCELED, CRASH, UNKNOWN
}
