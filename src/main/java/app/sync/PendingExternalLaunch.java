/*
 * Value object for a launch of an external package, with an optional activity name and an uptime
 * stamp. equals and hashCode compare all three fields.
 */
package app.sync;

public final class PendingExternalLaunch {
    public final long atUptime;
    public final String packageName;
    public final String activityName;

    public PendingExternalLaunch(long atUptime, String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.atUptime = atUptime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingExternalLaunch)) {
            return false;
        }
        PendingExternalLaunch pendingExternalLaunch = (PendingExternalLaunch) other;
        // Package and activity names are compared with X3.j_2.a and the uptime with ==, so the
        // same launch at a different uptime is a different value.
        if (!X3.j_2.a(this.packageName, pendingExternalLaunch.packageName)) {
            return false;
        }
        if (!X3.j_2.a(this.activityName, pendingExternalLaunch.activityName)) {
            return false;
        }
        return this.atUptime == pendingExternalLaunch.atUptime;
    }

    @Override
    public final int hashCode() {
        // packageName must be non-null, since hashCode is called on it directly. A null
        // activityName adds 0.
        int hashCode = this.packageName.hashCode() * 31;
        String activity = this.activityName;
        int combined = (hashCode + (activity == null ? 0 : activity.hashCode())) * 31;
        long uptime = this.atUptime;
        // The long uptime is folded by XOR of its high and low 32 bits, like Long.hashCode.
        return combined + ((int) (uptime ^ (uptime >>> 32)));
    }

    @Override
    public final String toString() {
        // The text lists packageName, activityName and atUptime in that order, which differs from
        // the constructor's argument order.
        return B1.f_2.n(y1.a_2.e("PendingExternalLaunch(packageName=", this.packageName, ", activityName=", this.activityName, ", atUptime="), this.atUptime, ")");
    }
}
