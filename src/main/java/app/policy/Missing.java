/*
 * LoadFailure variant naming the key that had no value. Two instances are equal when their keys
 * are equal, and hashCode uses the key's own hash, so the key must be non-null.
 */
package app.policy;

import androidx.annotation.NonNull;

import java.util.Objects;

/** The requested key has no value. */
public final class Missing implements LoadFailure {
    public final String key;

    public Missing(@NonNull String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Missing)) return false;
        return Objects.equals(key, ((Missing) o).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Missing(key=" + key + ")";
    }

}
