/*
 * Bundles everything held about one vendor: its identity, the names used to recognise it, a map of
 * routes, behaviour flags, manual steps and power-saving details, all compared and hashed as a
 * single value.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class VendorProfile {

    /**
     * Compared with != in equals, so two profiles agree on vendor only when they hold the same
     * instance.
     */
    public final Vendor vendor;
    public final VendorMatch match;
    public final Object routes;
    public final VendorFlags flags;
    public final Object manualSteps;
    public final VendorPowerSave powerSave;

    /**
     * No argument may be null, because equals and hashCode call methods on every field without a
     * null check.
     */
    public VendorProfile(Vendor vendor, VendorMatch match, Map routes, VendorFlags flags, List manualSteps, VendorPowerSave powerSave) {
        this.vendor = vendor;
        this.match = match;
        this.routes = routes;
        this.flags = flags;
        this.manualSteps = manualSteps;
        this.powerSave = powerSave;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VendorProfile)) {
                return false;
            }
            VendorProfile that = (VendorProfile) obj;
            if (this.vendor != that.vendor || !this.match.equals(that.match) || !this.routes.equals(that.routes) || !this.flags.equals(that.flags) || !this.manualSteps.equals(that.manualSteps) || !this.powerSave.equals(that.powerSave)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Same 31-step fold as the other records, in field order from vendor to powerSave.
        return this.powerSave.hashCode() + ((this.manualSteps.hashCode() + ((this.flags.hashCode() + ((this.routes.hashCode() + ((this.match.hashCode() + (this.vendor.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VendorProfile(vendor=" + this.vendor + ", match=" + this.match + ", routes=" + this.routes + ", flags=" + this.flags + ", manualSteps=" + this.manualSteps + ", powerSave=" + this.powerSave + ")";
    }
}
