/*
 * AppUtils subtype wrapping a LatestRelease; equality, hash and text all come from the wrapped
 * release.
 */
package app.garden;

import app.brightness.AppUtils;
import checks.Intrinsics;

public final class FoundState extends AppUtils {

    public final LatestRelease latest;

    /**
     * latest is not null-checked, yet hashCode calls latest.hashCode().
     */
    public FoundState(LatestRelease latestRelease) {
        this.latest = latestRelease;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundState)) {
            return false;
        }
        return Intrinsics.areEqual(this.latest,
                ((FoundState) obj).latest);
    }

    @Override
    public final int hashCode() {
        return this.latest.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(latest=" + this.latest + ")";
    }
}
