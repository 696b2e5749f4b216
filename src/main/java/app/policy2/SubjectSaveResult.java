/*
 * How saving a family member's rules into its stored config ended: saved, the family not ready,
 * no such active member, its config not readable, a newer revision stored meanwhile, rules that
 * fail validation, the member being the active subject (its rules go to the local policy
 * instead), or the write failing. The order is the one the parent web's save maps to its codes.
 */
package app.policy2;

public enum SubjectSaveResult {
    OK,
    NOT_READY,
    UNKNOWN_MEMBER,
    CONFIG_UNAVAILABLE,
    STATE_CHANGED,
    INVALID_RULES,
    ACTIVE_SUBJECT,
    FAILED
}
