/*
 * Describes a vendor's OS skin version as a family name, an optional major number and the raw text
 * it came from; the static table and regex hold the family names recognised.
 */
package app.core;

import I3.B_2;
import X3.t_2;
import kotlin.jvm.internal.Intrinsics;

public final class VendorVersion {

    /**
     * Shared value carrying no family and no major.
     */
    public static final VendorVersion UNKNOWN = new VendorVersion(null, null, "");
    public static final Object KNOWN_FAMILIES;
    public static final t_2 VERSION_REGEX;

    public final String family;
    public final Integer major;
    public final String raw;

    static {
        // Each pair holds a lowercase key and the display spelling of the same family; the eleven
        // entries name the same families as the regex alternation below, so the two lists must be
        // kept in step.
        H3.g_2[] pairArr = new H3.g_2[11];
        H3.g_2 pair = new H3.g_2("miui", "MIUI");
        pairArr[0] = pair;
        pairArr[1] = new H3.g_2("hyperos", "HyperOS");
        pairArr[2] = new H3.g_2("coloros", "ColorOS");
        pairArr[3] = new H3.g_2("oxygenos", "OxygenOS");
        pairArr[4] = new H3.g_2("originos", "OriginOS");
        pairArr[5] = new H3.g_2("funtouch", "Funtouch");
        pairArr[6] = new H3.g_2("magicos", "MagicOS");
        pairArr[7] = new H3.g_2("emui", "EMUI");
        pairArr[8] = new H3.g_2("harmonyos", "HarmonyOS");
        pairArr[9] = new H3.g_2("one ui", "One UI");
        pairArr[10] = new H3.g_2("zui", "ZUI");
        KNOWN_FAMILIES = B_2.j0(pairArr);
        // Group 1 is the family name and group 2 an optional dotted number, matched
        // case-insensitively after a word boundary; for "hyperos 1.0.12" group 1 is "hyperos" and
        // group 2 is "1.0.12", while plain "EMUI" matches with no group 2.
        VERSION_REGEX = new t_2("\\b(MIUI|HyperOS|ColorOS|OxygenOS|OriginOS|Funtouch|MagicOS|EMUI|HarmonyOS|One UI|ZUI)\\s*(\\d+(?:\\.\\d+)*)?", f4.g_2.IGNORE_CASE);
    }

    public VendorVersion(String str, Integer num, String str2) {
        this.family = str;
        this.major = num;
        this.raw = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorVersion)) {
            return false;
        }
        VendorVersion that = (VendorVersion) obj;
        if (!Intrinsics.areEqual(this.family, that.family) || !Intrinsics.areEqual(this.major, that.major) || !Intrinsics.areEqual(this.raw, that.raw)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.family;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.major;
        if (num != null) {
            i = num.hashCode();
        }
        // raw is hashed without a null check, so it must be non-null, while family and major may
        // be null and then add 0.
        return this.raw.hashCode() + ((hashCode + i) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VendorVersion(family=");
        sb.append(this.family);
        sb.append(", major=");
        sb.append(this.major);
        sb.append(", raw=");
        sb.append(this.raw);
        sb.append(")");
        return sb.toString();
    }
}
