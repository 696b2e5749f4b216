/*
 * Immutable record pairing a File with an int version code and a version name, compared and hashed
 * on all three fields.
 */
package app.garden;

import checks.Intrinsics;

import java.io.File;

public final class DownloadedFile {

    public final File file;
    public final int versionCode;
    public final String versionName;

    /**
     * Only versionName is null-checked; file is not, though hashCode calls file.hashCode().
     */
    public DownloadedFile(File file, int versionCode, String versionName) {
        Intrinsics.checkNotNullParameter("versionName", versionName);
        this.file = file;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedFile)) {
            return false;
        }
        DownloadedFile other = (DownloadedFile) obj;
        return Intrinsics.areEqual(this.file, other.file)
                && this.versionCode == other.versionCode
                && Intrinsics.areEqual(this.versionName, other.versionName);
    }

    @Override
    public final int hashCode() {
        // hash = versionName hash + (file hash × 31 + versionCode) × 31, so raising versionCode by
        // 1 with the rest unchanged adds 31.
        return this.versionName.hashCode()
                + ((this.file.hashCode() * 31 + this.versionCode) * 31);
    }

    @Override
    public final String toString() {
        return "DownloadedFile(file=" + this.file
                + ", versionCode="
                + this.versionCode +
                ", versionName="
                + this.versionName
                + ")";
    }
}
