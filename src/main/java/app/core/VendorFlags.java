/*
 * Holds two optional per-vendor behaviour flags, each of which may be true, false or null for
 * unset, and compares them by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VendorFlags {

    public final Boolean resetsAccessibilityOnBoot;
    public final Boolean requiresBackgroundPopup;

    public VendorFlags(Boolean bool, Boolean bool2) {
        this.resetsAccessibilityOnBoot = bool;
        this.requiresBackgroundPopup = bool2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorFlags)) {
            return false;
        }
        VendorFlags that = (VendorFlags) obj;
        // Both flags use a null-safe comparison, so null equals only null and an unset flag never
        // matches false.
        if (!Intrinsics.areEqual(this.resetsAccessibilityOnBoot, that.resetsAccessibilityOnBoot) || !Intrinsics.areEqual(this.requiresBackgroundPopup, that.requiresBackgroundPopup)) {
            return false;
        }
        return true;
    }

    /**
     * A null flag counts as 0 here; for example true and null give 1231 times 31, which is 38161.
     */
    public final int hashCode() {
        Boolean bool = this.resetsAccessibilityOnBoot;
        int i = 0;
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.requiresBackgroundPopup;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "VendorFlags(resetsAccessibilityOnBoot=" + this.resetsAccessibilityOnBoot + ", requiresBackgroundPopup=" + this.requiresBackgroundPopup + ")";
    }
}
