/*
 * Five constants: APPLIED, UNCHANGED, IGNORED, INVALID and NOT_READY.
 */
package app.policy;

public enum WriteOutcome {
   APPLIED,
   UNCHANGED,
   IGNORED,
   INVALID,
   NOT_READY
}
