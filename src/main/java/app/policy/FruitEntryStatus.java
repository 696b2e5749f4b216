package app.policy;

/**
 * Lists the fruit entry states: pending, committed and void.
 */
public enum FruitEntryStatus {
    PENDING,
    COMMITTED,
    VOID
}
