/*
 * SaveResult when the key-value store is not ready or the document could not be written.
 */
package app.quiz;

public final class NoMigration implements SaveResult {
    public static final NoMigration INSTANCE = new NoMigration();

    private NoMigration() {
    }

    @Override
    public String toString() {
        return "NoMigration";
    }
}
