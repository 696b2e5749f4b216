/*
 * Two values telling a QuizQuota where it is enforced: CLOUD or LOCAL.
 */
package quiz;

public enum QuotaEnforcement {
    CLOUD,
    LOCAL
}
