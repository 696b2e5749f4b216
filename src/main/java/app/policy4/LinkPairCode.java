/*
 * Value pair of a pairing code and its expiry, compared and hashed on both fields.
 */
package app.policy4;

import app.text.BuilderHelpers;

public final class LinkPairCode {
    public final String code;
    public final long expiresAtElapsedMs;

    /**
     * The expiry comes first in the argument list and the code second, the reverse of field order.
     */
    public LinkPairCode(long j, String str) {
        this.code = str;
        this.expiresAtElapsedMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkPairCode)) {
            return false;
        }
        LinkPairCode linkPairCode = (LinkPairCode) obj;
        return X3.j_2.a(this.code, linkPairCode.code) && this.expiresAtElapsedMs == linkPairCode.expiresAtElapsedMs;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        long j = this.expiresAtElapsedMs;
        // The expiry is folded by XORing its halves, so an expiry of 1000 adds 1000 to the code's
        // hash times 31.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return BuilderHelpers.startBuilder("LinkPairCode(code=", this.code, ", expiresAtElapsedMs=", this.expiresAtElapsedMs).append(")").toString();
    }
}
