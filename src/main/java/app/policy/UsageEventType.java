package app.policy;

/**
 * Gives RuleUsageEvent its type; only END may carry an end reason and time.
 */
public enum UsageEventType {
    START,
    PROGRESS,
    END
}
