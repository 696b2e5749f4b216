/*
 * ActionResult carrying a raw List of errors; two instances are equal when their error lists are,
 * and the hash is the hash of the list.
 */
package app.quiz;

import java.util.List;
import X3.j_2;

public final class BrokenResult implements ActionResult {
    public final List errors;

    public BrokenResult(List list) {
        this.errors = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrokenResult)) {
            return false;
        }
        if (j_2.a(this.errors, ((BrokenResult) obj).errors)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // List hashing depends on order, so the same errors in a different order give a different
        // hash; a null list throws here.
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        return "Broken(errors=" + this.errors + ")";
    }
}
