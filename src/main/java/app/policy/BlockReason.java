/*
 * Enumerates block reasons for route decisions; UnlockRoutePlan.hasOutsideWindow compares a
 * decision's reason against OUTSIDE_WINDOW by identity.
 */
package app.policy;

public enum BlockReason {
   READY,
   SWITCH_OFF,
   INVALID_RULES,
   STUDY_NOT_CONFIGURED,
   OUTSIDE_WINDOW,
   RESTING,
   BUSY,
   COUNT_ZERO,
   COUNT_EXHAUSTED,
   QUOTA_EXHAUSTED,
   NOT_EARNED,
   ACCOUNT_DISABLED,
   HOSTED_BLOCKED,
   BALANCE_EMPTY,
   BALANCE_BELOW_ONE,
   CAP_TOO_SMALL,
   EXCHANGE_TOO_LARGE,
   WINDOW_TOO_SHORT;

}
