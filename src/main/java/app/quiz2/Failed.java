/*
 * Family state for a failure, keyed by its reason text. Equality, hash and string form all come
 * from reason, so hashCode needs a non-null reason.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class Failed implements FamilyState {
    public final String reason;

    public Failed(String str) {
        this.reason = str;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof Failed && X3.j_2.a(this.reason, ((Failed) other).reason);
        }
        return true;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return BuilderHelpers.wrap("Failed(reason=", this.reason, ")");
    }
}
