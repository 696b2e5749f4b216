/*
 * Plain constants without fields or methods; their ordinals follow declaration order.
 */
package app.policy;

public enum PasscodeState { OK, WRONG, LOCKED_OUT, NOT_SET }
