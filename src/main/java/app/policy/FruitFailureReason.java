package app.policy;

/**
 * Enumerates the ways a fruit operation can fail, from account, rate and input checks through
 * balance, entry state and project errors to save failures.
 */
public enum FruitFailureReason {
    ACCOUNT_MISSING,
    ACCOUNT_DISABLED,
    RATE_INVALID,
    FRUITS_INVALID,
    TITLE_INVALID,
    NOTE_INVALID,
    REQUEST_DUPLICATE,
    BALANCE_INSUFFICIENT,
    BALANCE_LIMIT,
    ENTRY_NOT_FOUND,
    ENTRY_NOT_PENDING,
    ENTRY_NOT_CREDIT,
    ENTRY_ALREADY_VOIDED,
    VOID_NOT_ALLOWED,
    PROJECT_LIMIT,
    PROJECT_NOT_FOUND,
    REVISION_CONFLICT,
    PERSIST_FAILED
}
