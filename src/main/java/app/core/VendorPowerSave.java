/*
 * Value record for a vendor's power-saving details: a support level, lists of packages, verified
 * entries, models and manual steps, and an optional reason string.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VendorPowerSave {

    /**
     * Compared with != in equals, so two records agree on support only when they hold the very
     * same instance.
     */
    public final PowerSaveSupport support;
    public final Object packages;
    public final Object verifiedOn;
    public final Object models;
    public final String reason;
    public final Object manualSteps;

    /**
     * Only reason may be null; the other arguments are dereferenced by equals and hashCode, so
     * passing null makes those calls throw.
     */
    public VendorPowerSave(PowerSaveSupport support, List packages, List verifiedOn, List models, String str, List manualSteps) {
        this.support = support;
        this.packages = packages;
        this.verifiedOn = verifiedOn;
        this.models = models;
        this.reason = str;
        this.manualSteps = manualSteps;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VendorPowerSave)) {
                return false;
            }
            VendorPowerSave that = (VendorPowerSave) obj;
            if (this.support != that.support || !this.packages.equals(that.packages) || !this.verifiedOn.equals(that.verifiedOn) || !this.models.equals(that.models) || !Intrinsics.areEqual(this.reason, that.reason) || !this.manualSteps.equals(that.manualSteps)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in declaration order, multiplying the running total by 31 before
        // adding each next field; reason adds 0 when null.
        int hashCode = (this.models.hashCode() + ((this.verifiedOn.hashCode() + ((this.packages.hashCode() + (this.support.hashCode() * 31)) * 31)) * 31)) * 31;
        String str = this.reason;
        return this.manualSteps.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "VendorPowerSave(support=" + this.support + ", packages=" + this.packages + ", verifiedOn=" + this.verifiedOn + ", models=" + this.models + ", reason=" + this.reason + ", manualSteps=" + this.manualSteps + ")";
    }
}
