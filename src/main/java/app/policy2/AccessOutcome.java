/*
 * What requestAccess decided: ReadyOutcome with the plan for the session, or RefusedOutcome with
 * the GuardReason.
 */
package app.policy2;

public interface AccessOutcome {
}
