/*
 * Immutable value that holds the package, an optional activity, an elapsed time and a same-boot
 * flag, with equality, hashing and a text form that cover all four fields. activityName may be
 * null and is handled null-safely. hashCode dereferences packageName, so packageName must not be
 * null.
 */
package app.policy3;

public final class LastLeftForApp {
    public final boolean sameBoot;
    public final long elapsedAt;
    public final String activityName;
    public final String packageName;

    public LastLeftForApp(long elapsedAt, String pkg, String activity, boolean sameBoot) {
        this.packageName = pkg;
        this.activityName = activity;
        this.elapsedAt = elapsedAt;
        this.sameBoot = sameBoot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastLeftForApp)) {
            return false;
        }
        LastLeftForApp lastLeftForApp = (LastLeftForApp) other;
        if (!X3.j_2.a(this.packageName, lastLeftForApp.packageName)) {
            return false;
        }
        if (!X3.j_2.a(this.activityName, lastLeftForApp.activityName)) {
            return false;
        }
        if (this.elapsedAt != lastLeftForApp.elapsedAt) {
            return false;
        }
        return this.sameBoot == lastLeftForApp.sameBoot;
    }

    @Override
    public final int hashCode() {
        int packageHash = this.packageName.hashCode() * 31;
        String activity = this.activityName;
        int activityHash = (packageHash + (activity == null ? 0 : activity.hashCode())) * 31;
        long elapsed = this.elapsedAt;
        // Each field is folded in with the usual 31 multiplier; the long is mixed as its high xor
        // low 32 bits and the boolean as 1231 or 1237, the same values Long.hashCode and
        // Boolean.hashCode give.
        return (activityHash + (int) (elapsed ^ elapsed >>> 32)) * 31 + (this.sameBoot ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LastLeftForApp(packageName=" + this.packageName + ", activityName=" + this.activityName + ", elapsedAt=" + this.elapsedAt + ", sameBoot=" + this.sameBoot + ")";
    }
}
