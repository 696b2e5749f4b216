/*
 * What QuizDocStore.saveLocalDocument gives: ValidDocument, InvalidResult, MigrationRace when the
 * expected revision did not match, or NoMigration when the store is not ready or the write failed.
 */
package app.quiz;

public interface SaveResult {
}
