package app.melnovan;

/**
 * Outcomes TokenStore.evaluate returns when it checks a scoped token.
 */
public enum AccessResult {
	OK,
	REQUIRED,
	EXPIRED,
	SCOPE
}
