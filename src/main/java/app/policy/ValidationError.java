/*
 * Results of LocalRules.validate, which returns the first violation it finds, or NONE.
 */
package app.policy;

public enum ValidationError {
    NONE,
    TOO_MANY_WINDOWS,
    INVALID_WINDOW,
    OVERLAPPING_WINDOWS,
    INVALID_LIMITS,
    INVALID_ALLOWED_PACKAGES,
    INVALID_STUDY_PACKAGES,
    INVALID_STUDY_EARN,
    INVALID_DAY_GROUPS,
    INVALID_UNLIMITED_PACKAGES
}
