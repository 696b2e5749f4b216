package app.policy;

/**
 * The two grant sources RemotePolicy records as mode and appliedMode.
 */
public enum GrantSource {
    RULE,
    REDEEM
}
