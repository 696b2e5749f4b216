/*
 * One launchable app as LaunchableApps lists it: package name, label, a stamp that changes with
 * every update (version code XOR last update time), and a slot for extra data that stays null here.
 */
package app.policy2;

import java.util.Objects;

public final class InstalledApp {
    public final String packageName;
    public final String label;
    public final long updatedAt;
    public final Object extra;

    public InstalledApp(String packageName, String label, long updatedAt, Object extra) {
        this.packageName = packageName;
        this.label = label;
        this.updatedAt = updatedAt;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstalledApp)) return false;
        InstalledApp that = (InstalledApp) o;
        return packageName.equals(that.packageName) && label.equals(that.label) && updatedAt == that.updatedAt
                && Objects.equals(extra, that.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, label, updatedAt, extra);
    }

    @Override
    public String toString() {
        return "InstalledApp(packageName=" + packageName + ", label=" + label + ", updatedAt=" + updatedAt + ")";
    }
}
