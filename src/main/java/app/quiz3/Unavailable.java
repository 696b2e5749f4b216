/*
 * A FamilyState variant carrying a FailureReason. Two instances are equal exactly when their
 * reasons are the same reference, and the hash and text come from the reason.
 */
package app.quiz3;

public final class Unavailable implements app.quiz2.FamilyState {
    public final FailureReason reason;

    public Unavailable(FailureReason reason) {
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unavailable)) {
            return false;
        }
        Unavailable other = (Unavailable) obj;
        return this.reason == other.reason;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "Unavailable(reason=" + this.reason + ")";
    }
}
