/*
 * Pairs a salt with a hash and compares both through Checks.areEqual.
 */
package app.policy;

import app.util.Checks;

public final class Credential {
    public final String hash;
    public final String salt;

    /**
     * Parameters come salt first, then hash, the reverse of field declaration order, so callers
     * must pass the salt first.
     */
    public Credential(String salt, String hash) {
        this.salt = salt;
        this.hash = hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credential)) {
            return false;
        }
        if (!Checks.areEqual(this.salt, ((Credential) obj).salt)) {
            return false;
        }
        if (!Checks.areEqual(this.hash, ((Credential) obj).hash)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is salt's hash times 31 plus hash's hash, following the order equals checks
        // them in.
        return this.hash.hashCode() + (this.salt.hashCode() * 31);
    }

    public final String toString() {
        return "Credential(salt=" + this.salt + ", hash=" + this.hash + ")";
    }
}
