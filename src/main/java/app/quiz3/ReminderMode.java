/*
 * Three reminder triggers (unlock, manual start, leaving child mode), with no data or behavior of
 * their own.
 */
package app.quiz3;

public enum ReminderMode {
    UNLOCK,
    MANUAL_START,
    EXIT_CHILD_MODE
}
