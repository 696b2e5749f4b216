package app.policy;

/**
 * RuleUsageEvent's accessMode takes one of these two scopes.
 */
public enum AppScope {
    ALL_VALID_APP,
    APPS
}
