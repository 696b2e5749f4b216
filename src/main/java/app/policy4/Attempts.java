/*
 * Mutable pair of a failed-attempt count and a lockout end time, with value equality over both
 * fields.
 */
package app.policy4;

public final class Attempts {
    public int failedAttempts;
    public long lockedUntil;

    @Override
    public String toString() {
        return "Attempts(failed=" + this.failedAttempts + ", lockedUntil=" + this.lockedUntil + ")";
    }

    @Override
    public int hashCode() {
        long lockedUntil = this.lockedUntil;
        // Both fields are mutable, so changing either after placing an instance in a hash-based
        // collection changes its hash and can hide it there.
        return (this.failedAttempts * 31) + ((int) (lockedUntil ^ (lockedUntil >>> 32)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attempts)) {
            return false;
        }
        Attempts attempts = (Attempts) other;
        if (this.failedAttempts != attempts.failedAttempts) {
            return false;
        }
        return this.lockedUntil == attempts.lockedUntil;
    }
}
