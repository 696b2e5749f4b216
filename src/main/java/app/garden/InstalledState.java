/*
 * ResultState subtype recording an installed version as a long code and a name, equal only when
 * both match.
 */
package app.garden;

import checks.Intrinsics;

public final class InstalledState extends ResultState {

    public final long versionCode;
    public final String versionName;

    /**
     * versionCode is long here but int in DownloadedState, so comparisons between the two widen
     * the int.
     */
    public InstalledState(long versionCode, String versionName) {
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
        if (!(obj instanceof InstalledState)) {
            return false;
        }
        InstalledState other = (InstalledState) obj;
        return this.versionCode == other.versionCode
                &&Intrinsics.areEqual(this.versionName, other.versionName)
               ? Intrinsics.areEqual(this.versionName, other.versionName)
                : false;
    }

    @Override
    public final int hashCode() {
        // The long code is folded by xoring its halves: versionCode 7 folds to 7, giving
        // versionName hash + 217.
        return this.versionName.hashCode()
                + (((int) (this.versionCode ^ (this.versionCode >>> 32)))
                    * 31);
    }

    @Override
    public final String toString() {
        return "Installed(versionCode=" + this.versionCode
                + ", versionName="
                + this.versionName
                + ")";
    }
}
