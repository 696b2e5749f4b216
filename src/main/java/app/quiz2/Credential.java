/*
 * Per-run access credential: run uid, token and token expiry time. Equality compares all three.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class Credential {
    public final String runUid;
    public final String token;
    public final long tokenExpiresAt;

    /**
     * tokenExpiresAt comes first in the parameter list, ahead of runUid and token.
     */
    public Credential(long tokenExpiresAt, String runUid, String token) {
        super();
        this.runUid = runUid;
        this.token = token;
        this.tokenExpiresAt = tokenExpiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Credential)) {
            return false;
        }

        if (!X3.j_2.a(this.runUid, ((Credential) other).runUid)) {
            return false;
        }

        if (!X3.j_2.a(this.token, ((Credential) other).token)) {
            return false;
        }

        return this.tokenExpiresAt == ((Credential) other).tokenExpiresAt;
    }

    @Override
    public final int hashCode() {
        int hash = BuilderHelpers.mixHash(this.runUid.hashCode() * 31, 31, this.token);
        long expiresAt = this.tokenExpiresAt;
        // The expiry is folded as high 32 bits xor low 32 bits, the same mixing Long.hashCode
        // uses.
        return hash + (int) (expiresAt ^ expiresAt >>> 32);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.finish(BuilderHelpers.builderOf("Credential(runUid=", this.runUid, ", token=", this.token, ", tokenExpiresAt="),
                this.tokenExpiresAt, ")");
    }
}
