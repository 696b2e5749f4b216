/*
 * Lists the single activation mode, MANUAL.
 */
package app.policy;

public enum ActivationMode {
    MANUAL
}
