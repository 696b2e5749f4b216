/*
 * Holds the manufacturer and brand name sets that a vendor profile is matched against, compared by
 * value.
 */
package app.core;

import java.util.LinkedHashSet;

public final class VendorMatch {

    public final LinkedHashSet manufacturers;
    public final LinkedHashSet brands;

    public VendorMatch(LinkedHashSet manufacturers, LinkedHashSet brands) {
        this.manufacturers = manufacturers;
        this.brands = brands;
    }

    /**
     * Set equality ignores insertion order, so two matches with the same names in a different
     * order are equal; neither set may be null, since both are dereferenced here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VendorMatch)) {
                return false;
            }
            VendorMatch that = (VendorMatch) obj;
            if (!this.manufacturers.equals(that.manufacturers) || !this.brands.equals(that.brands)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.brands.hashCode() + (this.manufacturers.hashCode() * 31);
    }

    public final String toString() {
        return "VendorMatch(manufacturers=" + this.manufacturers + ", brands=" + this.brands + ")";
    }
}
