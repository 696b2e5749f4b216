/*
 * LoadFailure for a read attempted before the key-value store is open.
 */
package app.policy;

public final class StorageUnavailable implements LoadFailure {
    public static final StorageUnavailable INSTANCE = new StorageUnavailable();

    private StorageUnavailable() {
    }

    @Override
    public String toString() {
        return "Unavailable";
    }
}
