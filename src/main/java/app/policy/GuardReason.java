/*
 * Plain set of guard reason codes with no fields or behaviour; reordering the constants changes
 * their ordinal() values and the order in which values() returns them.
 */
package app.policy;

public enum GuardReason {
    GUARD_DISABLED,
    HOSTED_MANUAL_REMOTE_ONLY,
    STALE_EPOCH,
    PARENT_OVERRIDE,
    FORCE_LOCKED,
    BUSY,
    QUIZ_ACTIVE,
    STUDY_ACTIVE,
    PENDING_GRANT,
    FOREGROUND_IN_USE,
    MEMBER_MISMATCH,
    STATE_UNKNOWN,
    RESTING,
    SCREEN_OFF,
    OUTSIDE_WINDOW,
    DAILY_LIMIT,
    ROUTE_LIMIT,
    EXPIRED,
    NO_TIMED_APPS,
    INVALID_SCOPE,
    STALE_VERSION,
    INVALID_COMMAND
}
