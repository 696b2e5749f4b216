/*
 * Immutable pair of a digest and an expiry time, compared by both fields.
 */
package app.quiz;

import X3.j_2;

import app.text.BuilderHelpers;

/**
 * Web token digest with its expiry time.
 *
 * @property digest token digest.
 * @property expiresAt expiry time of the token.
 */
public final class WebToken {
    public final String digest;
    public final long expiresAt;

    /**
     * Takes the expiry first and the digest second, the reverse of the field and toString order.
     */
    public WebToken(long expiresAt, String digest) {
        j_2.e("digest", digest);
        this.digest = digest;
        this.expiresAt = expiresAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebToken)) {
            return false;
        }
        WebToken webToken = (WebToken) obj;
        if (!j_2.a(this.digest, webToken.digest)) {
            return false;
        }
        if (this.expiresAt != webToken.expiresAt) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long expires = this.expiresAt;
        // The expiry is folded as in Long.hashCode; e.g. expiresAt 4294967297 gives (int)
        // (4294967297 ^ 1) = 0, so only 31 times the digest hash remains.
        return ((int) (expires ^ (expires >>> 32))) + (this.digest.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = BuilderHelpers.startBuilder("WebToken(digest=", this.digest, ", expiresAt=", this.expiresAt);
        builder.append(")");
        return builder.toString();
    }
}
