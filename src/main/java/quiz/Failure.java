/*
 * Import outcome that carries the errors that made an import fail; two failures are equal when
 * their lists are equal, and the constructor keeps the given list itself rather than a copy.
 */
package quiz;

import java.util.List;

public final class Failure implements ImportOutcome {
    public final List errors;

    public Failure(List errors) {
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        return X3.j_2.a(this.errors, failure.errors);
    }

    @Override
    public final int hashCode() {
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(errors=" + this.errors + ")";
    }
}
