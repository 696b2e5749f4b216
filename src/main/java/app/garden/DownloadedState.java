/*
 * ResultState subtype recording an int version code and a version name, compared and hashed on
 * both fields.
 */
package app.garden;

import checks.Intrinsics;

public final class DownloadedState extends ResultState {

    public final int versionCode;
    public final String versionName;

    public DownloadedState(int versionCode, String versionName) {
        super();
        Intrinsics.checkNotNullParameter("versionName", versionName);
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DownloadedState
                && this.versionCode == ((DownloadedState) obj).versionCode
                && Intrinsics.areEqual(this.versionName,
                        ((DownloadedState) obj).versionName);
    }

    @Override
    public final int hashCode() {
        // hash = versionName hash + versionCode × 31; for example, versionCode 3 adds 93, so with
        // equal names, codes one apart give hashes 31 apart.
        return this.versionName.hashCode()
                + (this.versionCode * 31);
    }

    @Override
    public final String toString() {
        return "Downloaded("
                + "versionCode="
                 + this.versionCode + ", versionName="
                + this.versionName
                + ")";
    }
}
