package app.policy;

/**
 * Enumerates nine timer stop reasons, from NONE through CANCELED.
 */
public enum TimerStopReason {
    NONE,
    RESTING,
    MANUAL_WAITING,
    TIME_UP,
    OUTSIDE_WINDOW,
    PARENT_STOP,
    NO_TIMED_APPS,
    SETUP_REQUIRED,
    CANCELED
}
