/*
 * Describes a limit on one named field, with an optional label and optional requested and maximum
 * amounts, and renders the limit as short text.
 */
package quiz;

import X3.j_2;
import app.core.Formats;
import app.text.BuilderHelpers;

public final class ResourceLimit {
    public final String field;

    public final String label;

    /**
     * requested and max may each be null; hashCode counts a null as 0, and toString drops the
     * parenthesized part when both are null.
     */
    public final Integer requested;

    public final Integer max;

    public ResourceLimit(String field, String str, Integer num, Integer max) {
        j_2.e("field", field);
        this.field = field;
        this.label = str;
        this.requested = num;
        this.max = max;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceLimit)) {
            return false;
        }
        ResourceLimit resourceLimit = (ResourceLimit) obj;
        return j_2.a(this.field, resourceLimit.field) && j_2.a(this.label, resourceLimit.label) && j_2.a(this.requested, resourceLimit.requested) && j_2.a(this.max, resourceLimit.max);
    }

    public final int hashCode() {
        int iE = BuilderHelpers.hashStep(this.field.hashCode() * 31, 31, this.label);
        Integer num = this.requested;
        int iHashCode = (iE + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.max;
        return iHashCode + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        String str = this.label;
        String concat3 = Formats.join3(this.field, ":", str);
        Integer max = this.max;
        Integer requested = this.requested;
        // The result stays the bare field-and-label text only when both amounts are missing. A
        // single known value still prints both: requested 4 with max null gives the suffix
        // (requested=4,max=null).
        if (requested == null && max == null) {
            return concat3;
        }
        StringBuilder sy = new StringBuilder(concat3);
        sy.append("(requested=");
        sy.append(requested);
        sy.append(",max=");
        sy.append(max);
        sy.append(")");
        return sy.toString();
    }
}
