/*
 * Outcomes of TvPolicy.checkPin: no PIN set (or the policy is off), correct, wrong, or locked out
 * after five wrong tries.
 */
package app.policy

enum class PinCheckResult { NOT_SET, OK, WRONG, LOCKED_OUT }
