/*
 * Describes one launch target as four optional strings (action, package, component, category), any
 * of which may be null, compared and hashed by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VendorRoute {

    public final String action;
    public final String packageName;
    public final String component;
    public final String category;

    public VendorRoute(String str, String str2, String str3, String str4) {
        this.action = str;
        this.packageName = str2;
        this.component = str3;
        this.category = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorRoute)) {
            return false;
        }
        VendorRoute that = (VendorRoute) obj;
        // Each field uses a null-safe comparison, so two routes that leave the same fields null
        // still match.
        if (!Intrinsics.areEqual(this.action, that.action) || !Intrinsics.areEqual(this.packageName, that.packageName) || !Intrinsics.areEqual(this.component, that.component) || !Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four fields in order with a 31 multiplier, a null field adding 0; a route whose
     * only set field is category "x" hashes to 120, while one with only action "x" gives 120 × 31³
     * = 3574920.
     */
    public final int hashCode() {
        String str = this.action;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.packageName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.component;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.category;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * StringBuilder prints a null field as the text null, so unset fields stay visible in the
     * output.
     */
    public final String toString() {
        String str = this.action;
        String str2 = this.packageName;
        String str3 = this.component;
        String str4 = this.category;
        StringBuilder sb = new StringBuilder("VendorRoute(action=");
        sb.append(str);
        sb.append(", packageName=");
        sb.append(str2);
        sb.append(", component=");
        sb.append(str3);
        sb.append(", category=");
        sb.append(str4);
        sb.append(")");
        return sb.toString();
    }
}
