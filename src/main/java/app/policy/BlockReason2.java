/*
 * Six constant values, declared in this order, with no fields or behavior.
 */
package app.policy;

public enum BlockReason2 { NOT_READY, NOT_LOCAL, NOT_CHILD_MODE, SETUP_REQUIRED, PIN_NOT_SET, INVALID_DURATION }
