/*
 * Value type pairing a clip url with a generated flag, compared and hashed on both fields.
 */
package app.quiz2;

import X3.Intrinsics;

public final class CloudTtsClip {
    public final String url;
    public final boolean generated;

    public CloudTtsClip(String str, boolean z) {
        this.url = str;
        this.generated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudTtsClip)) {
            return false;
        }
        CloudTtsClip cloudTtsClip = (CloudTtsClip) obj;
        if (!Intrinsics.a(this.url, cloudTtsClip.url)) {
            return false;
        }
        return this.generated == cloudTtsClip.generated;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1231 when true and 1237 when false, so url "a" with generated true hashes
        // to 97*31 + 1231 = 4238.
        return ((this.url.hashCode() * 31) + (this.generated ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "CloudTtsClip(url=" + this.url + ", generated=" + this.generated + ")";
    }
}
