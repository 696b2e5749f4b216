/*
 * Value type holding host, ig, iid, key, token and an expiry number; two instances are equal only
 * when all six fields match.
 */
package app.quiz2;

import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class AuthCredentials {
    public final String host;
    public final String ig;
    public final String iid;
    public final String key;
    public final String token;
    public final long expiresAt;

    public AuthCredentials(String str, String str2, String str3, String str4, String str5, long j) {
        // Only host, key and token go through Intrinsics.e; ig and iid are stored without that
        // check, so they are the fields that may be null.
        Intrinsics.e("host", str);
        Intrinsics.e("key", str4);
        Intrinsics.e("token", str5);
        this.host = str;
        this.ig = str2;
        this.iid = str3;
        this.key = str4;
        this.token = str5;
        this.expiresAt = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials authCredentials = (AuthCredentials) obj;
        if (!Intrinsics.a(this.host, authCredentials.host)) {
            return false;
        }
        if (!Intrinsics.a(this.ig, authCredentials.ig)) {
            return false;
        }
        if (!Intrinsics.a(this.iid, authCredentials.iid)) {
            return false;
        }
        if (!Intrinsics.a(this.key, authCredentials.key)) {
            return false;
        }
        if (!Intrinsics.a(this.token, authCredentials.token)) {
            return false;
        }
        return this.expiresAt == authCredentials.expiresAt;
    }

    @Override
    public final int hashCode() {
        // Starting from host.hashCode()*31, each further string is folded in with BuilderHelpers.e
        // and the multiplier 31, and the long is added last.
        int e = BuilderHelpers.e(BuilderHelpers.e(BuilderHelpers.e(BuilderHelpers.e(this.host.hashCode() * 31, 31, this.ig), 31, this.iid), 31, this.key), 31, this.token);
        long j = this.expiresAt;
        // The long is mixed by xoring its two halves: expiresAt 4294967301, which is 2^32 + 5,
        // gives (2^32 + 5) xor 1, and its low 32 bits are 4.
        return e + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        // The text begins with "Auth(" and lists every field in declaration order, key and token
        // included.
        StringBuilder e = BuilderHelpers.builderOf("Auth(host=", this.host, ", ig=", this.ig, ", iid=");
        BuilderHelpers.B(e, this.iid, ", key=", this.key, ", token=");
        e.append(this.token);
        e.append(", expiresAt=");
        e.append(this.expiresAt);
        e.append(")");
        return e.toString();
    }
}
