/*
 * Result of loading the stored local rule sets: LoadedRuleSets, Corrupt, UnsupportedVersion, or
 * PolicyStore.EMPTY when nothing is stored.
 */
package app.policy;

public interface PageRecord {
}
