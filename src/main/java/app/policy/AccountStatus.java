/*
 * Three-valued account status enum: active, disabled, or removed.
 */
package app.policy;

public enum AccountStatus {
   ACTIVE,
   DISABLED,
   REMOVED
}
