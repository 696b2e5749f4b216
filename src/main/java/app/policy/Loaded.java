/*
 * LoadResult variant holding the decoded document; equality and hashing follow the value.
 */
package app.policy;

import java.util.Objects;

public final class Loaded implements LoadResult {
    public final Object value;

    public Loaded(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Loaded && Objects.equals(value, ((Loaded) o).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Loaded(value=" + value + ")";
    }
}
