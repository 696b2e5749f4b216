/*
 * Immutable description of a release: version code and name, download url, file size and md5
 * string, equal only when all five fields match.
 */
package app.garden;

import app.text.BuilderHelpers;
import checks.Intrinsics;

/** Latest available release. */
public final class LatestRelease {

    public final int versionCode;
    public final String versionName;
    public final String url;
    public final long fileSize;
    public final String md5;

    /**
     * Parameter order (versionName, versionCode, url, md5, fileSize) differs from field order, so
     * positional calls must follow it.
     */
    public LatestRelease(String versionName, int versionCode, String url, String md5, long fileSize) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.fileSize = fileSize;
        this.md5 = md5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestRelease)) {
            return false;
        }
        LatestRelease other = (LatestRelease) obj;
        if (this.versionCode != other.versionCode
                || !Intrinsics.areEqual(this.versionName, other.versionName)
                || !Intrinsics.areEqual(this.url, other.url)
           ) {
            return false;
        }
        if (this.fileSize != other.fileSize) {
            return false;
        }
        return Intrinsics.areEqual(this.md5, other.md5);
    }

    @Override
    public final int hashCode() {
        // Seeds with versionCode × 31 and passes it through BuilderHelpers.hashStep with
        // versionName, then url; fileSize is added after folding its two 32-bit halves, the sum is
        // multiplied by 31, and md5's hash is added, so md5 must be non-null.
        int result = BuilderHelpers.hashStep(BuilderHelpers.hashStep(this.versionCode * 31, 31, this.versionName), 31, this.url);
        return this.md5.hashCode()
                + (result + ((int) (this.fileSize ^ (this.fileSize >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        // Prints as Latest(...), not under the class name.
        return "Latest(versionCode=" + this.versionCode
                + ", versionName=" + this.versionName

                + ", url=" + this.url
                + ", fileSize=" + this.fileSize

                + ", md5=" + this.md5
                + ")";
    }
}
