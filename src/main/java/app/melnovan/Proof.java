/*
 * Immutable pair of a hex digest string and an expiry time in epoch milliseconds, compared by
 * value. ChallengeGate treats a proof as dead once expiresAt is at or before the current time.
 */
package app.melnovan;

import app.text.BuilderHelpers;

public final class Proof {
    public final String digestHex;
    public final long expiresAt;

    /**
     * Arguments come as (expiresAt, digestHex), the reverse of the field order.
     */
    public Proof(long expiresAt, String digestHex) {
        this.digestHex = digestHex;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Proof)) {
            return false;
        }
        Proof proof = (Proof) obj;
        if (!X3.j_2.a(this.digestHex, proof.digestHex)) {
            return false;
        }
        return this.expiresAt == proof.expiresAt;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.digestHex.hashCode() * 31;
        long expiresAt = this.expiresAt;
        // The long is folded by XORing its high and low 32 bits, as Long.hashCode does. The result
        // is digestHex.hashCode()*31 plus that folded value.
        return hashCode + ((int) (expiresAt ^ (expiresAt >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = BuilderHelpers.startWithLong("Proof(digestHex=", this.digestHex, ", expiresAt=", this.expiresAt);
        builder.append(")");
        return builder.toString();
    }
}
