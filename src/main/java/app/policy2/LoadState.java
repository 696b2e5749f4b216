/*
 * Names four possible outcomes of a load, with OK declared first.
 */
package app.policy2;

public enum LoadState {
    OK,
    UNKNOWN_MEMBER,
    NOT_READY,
    FAILED
}
