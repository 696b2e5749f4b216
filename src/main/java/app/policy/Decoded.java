/*
 * Result variant holding a decoded value; equality and hashing follow the value.
 */
package app.policy;

import java.util.Objects;

public final class Decoded implements Result {
    public final Object value;

    public Decoded(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Decoded && Objects.equals(value, ((Decoded) o).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Decoded(value=" + value + ")";
    }
}
