/*
 * Possible origins of an unlock's authorization; their declaration order fixes the ordinal values.
 */
package app.policy;

/**
 * Where an unlock's authorization came from.
 */
public enum UnlockSource {
    LOCAL,
    GRANT,
    REMOTE,
}
