/*
 * Lists the three kinds of fruit entry: credit, exchange and adjust.
 */
package app.policy;

public enum FruitEntryKind {
    CREDIT,
    EXCHANGE,
    ADJUST
}
