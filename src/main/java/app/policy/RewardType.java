/*
 * Two constants, RULE and REDEEM, with no fields or methods of their own.
 */
package app.policy;

public enum RewardType {
   RULE,
   REDEEM
}
