/*
 * Result of changing a cached fruit account: OkAccount with the new snapshot, or RejectedByError
 * with the failure reason.
 */
package app.policy;

public interface AccountResult {
}
