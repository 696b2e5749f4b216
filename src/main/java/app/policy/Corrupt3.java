/*
 * LoadFailure variant holding the reason data was judged corrupt; toString prints it as Corrupt.
 * Equality compares reasons, and hashCode requires a non-null reason.
 */
package app.policy;

import java.util.Objects;

/**
 * The Corrupt variant.
 */
public final class Corrupt3 implements LoadFailure {
    public final String reason;

    public Corrupt3(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Corrupt3)) return false;
        return Objects.equals(reason, ((Corrupt3) o).reason);
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Corrupt(reason=" + reason + ")";
    }

}
