/*
 * Four stop reasons: expiry, user cancel, mode switch, or reset.
 */
package app.policy;

public enum StopReason {
   EXPIRED,
   USER_CANCEL,
   MODE_SWITCH,
   RESET
}
