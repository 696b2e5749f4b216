/*
 * LoadFailure variant recording the unsupported version number. Equality compares versions, and
 * the hash is the version itself, so Unsupported(3) hashes to 3.
 */
package app.policy;

/**
 * Load failure for an unsupported version.
 */
public final class Unsupported implements LoadFailure {
    public final int version;

    public Unsupported(int version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unsupported)) return false;
        return version == ((Unsupported) o).version;
    }

    @Override
    public final int hashCode() {
        return version;
    }

    @Override
    public final String toString() {
        return "Unsupported(version=" + version + ")";
    }

}
