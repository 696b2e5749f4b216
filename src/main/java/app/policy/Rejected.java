/*
 * Wraps one non-null UnlockResult as the reason an unlock was rejected. Equality is identity of
 * that enum constant, and the hash is the constant's own hash.
 */
package app.policy;

import app.util.Checks;

public final class Rejected {
    public final UnlockResult reason;

    public Rejected(UnlockResult reason) {
        Checks.checkNotNullParameter("reason", reason);
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rejected)) {
            return false;
        }
        if (this.reason != ((Rejected) obj).reason) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        // Prints as Rejected(reason=...), filled in with the reason's toString.
        StringBuilder sb = new StringBuilder("Rejected(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }
}
