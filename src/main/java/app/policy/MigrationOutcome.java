/*
 * Result of the family migration: Migrated, MigrationSuccess (done before), Corrupt2 or Failed.
 */
package app.policy;

public interface MigrationOutcome {
}
