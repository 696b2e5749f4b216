/*
 * Immutable record of a package name with a long version code and a version name, compared and
 * hashed on all three fields.
 */
package app.garden;

import checks.Intrinsics;

public final class Archive {

    public final String packageName;
    public final long versionCode;
    public final String versionName;

    /**
     * Arguments arrive as versionCode, packageName, versionName, unlike field order; nothing here
     * rejects null, yet hashCode dereferences both strings.
     */
    public Archive(long versionCode, String packageName, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Archive)) {
            return false;
        }
        Archive other = (Archive) obj;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (this.versionCode != other.versionCode) {
            return false;
        }
        return Intrinsics.areEqual(this.versionName, other.versionName);
    }

    @Override
    public final int hashCode() {
        // The long code is folded by xoring its halves: versionCode 2^32+1 folds to 1 xor 1 = 0,
        // giving versionName hash + packageName hash × 961.
        return this.versionName.hashCode()
                + ((this.packageName.hashCode() * 31
                + ((int) (this.versionCode ^ (this.versionCode >>> 32))))
                * 31);
    }

    @Override
    public final String toString() {
        return "Archive(packageName=" + this.packageName
                + ", versionCode=" + this.versionCode
                + ", versionName="
                + this.versionName
                + ")";
    }
}
