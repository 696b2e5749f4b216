/*
 * Possible guard phases; a default GuardSnapshot starts in ENFORCING.
 */
package app.policy;

/**
 * The guard's current phase.
 */
public enum GuardPhase {
    ENFORCING,
    STUDY_MODE,
    PARENT_OVERRIDE,
}
