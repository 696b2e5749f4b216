/*
 * LoadResult when the key-value store is not ready or the local document could not be written.
 */
package app.quiz;

public final class LoadUnavailable implements LoadResult {
    public static final LoadUnavailable INSTANCE = new LoadUnavailable();

    private LoadUnavailable() {
    }

    @Override
    public String toString() {
        return "LoadUnavailable";
    }
}
