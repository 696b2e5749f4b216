/*
 * The LoadResult variants that carry no document: the key is missing, the data is corrupt or of
 * an unsupported version, or the store is not open.
 */
package app.policy;

public interface LoadFailure extends LoadResult {
}
