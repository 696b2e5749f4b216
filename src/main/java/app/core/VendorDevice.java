/*
 * Describes the running device from the platform Build fields, reading them fresh inside each
 * method instead of holding them in instance state. Because nothing is stored per instance,
 * equality, hashing and the string form are the same for every instance in a process.
 */
package app.core;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class VendorDevice {

    public VendorDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String display = Build.DISPLAY;
        String model = Build.MODEL;
    }

    // Every instance describes the current device, so any two instances compare equal.
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VendorDevice)) {
                return false;
            }
            if (!Intrinsics.areEqual(Build.MANUFACTURER, Build.MANUFACTURER) || !Intrinsics.areEqual(Build.BRAND, Build.BRAND) || !Intrinsics.areEqual(Build.DISPLAY, Build.DISPLAY) || !Intrinsics.areEqual(Build.MODEL, Build.MODEL)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds manufacturer, brand, display and model in that order, multiplying the running total by
     * 31 before each next field and taking 0 for a null field, so every instance yields the same
     * value and stays consistent with equals.
     */
    public final int hashCode() {
        String str = Build.MANUFACTURER;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = Build.BRAND;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = Build.DISPLAY;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = Build.MODEL;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Reads the four Build values at call time and prints them in the same order the hash uses.
     */
    public final String toString() {
        String str = Build.MANUFACTURER;
        String str2 = Build.BRAND;
        String str3 = Build.DISPLAY;
        String str4 = Build.MODEL;
        StringBuilder sb = new StringBuilder("VendorDevice(manufacturer=");
        sb.append(str);
        sb.append(", brand=");
        sb.append(str2);
        sb.append(", display=");
        sb.append(str3);
        sb.append(", model=");
        sb.append(str4);
        sb.append(")");
        return sb.toString();
    }
}
