/*
 * The three possible decisions for an intercepted key event.
 */
package app.policy;

/**
 * The decision for an intercepted key event.
 */
public enum KeyEventPolicy {
    PASS_THROUGH,
    SWALLOW,
    SWALLOW_AND_BACK,
}
