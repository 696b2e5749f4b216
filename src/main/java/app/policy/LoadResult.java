/*
 * Result of reading one sealed document from the store: Loaded with the decoded value, or one of
 * the LoadFailure variants (Missing, Corrupt3, Unsupported, StorageUnavailable).
 */
package app.policy;

public interface LoadResult {
}
