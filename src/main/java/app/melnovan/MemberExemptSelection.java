/*
 * Immutable value holding a list of days plus a start and end minute. Its equals, hashCode and
 * toString are value-based, so two selections with the same contents compare and hash alike.
 */
package app.melnovan;

import app.text.BuilderHelpers;

import java.util.List;

public final class MemberExemptSelection {
    public final List days;
    public final int startMinute;
    public final int endMinute;

    /**
     * The constructor takes the minutes first and the day list last, which is the reverse of the
     * field order. The list reference is stored as given, so later changes to that list show
     * through this object.
     */
    public MemberExemptSelection(int startMinute, int endMinute, List days) {
        this.days = days;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberExemptSelection)) {
            return false;
        }
        MemberExemptSelection memberExemptSelection = (MemberExemptSelection) obj;
        if (!X3.j_2.a(this.days, memberExemptSelection.days)) {
            return false;
        }
        if (this.startMinute != memberExemptSelection.startMinute) {
            return false;
        }
        return this.endMinute == memberExemptSelection.endMinute;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold, and days must be non-null. Example: an empty day list
        // (hash 1), startMinute 60 and endMinute 120 give 1*961 + 60*31 + 120 = 2941.
        return (((this.days.hashCode() * 31) + this.startMinute) * 31) + this.endMinute;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MemberExemptSelection(days=");
        builder.append(this.days);
        builder.append(", startMinute=");
        builder.append(this.startMinute);
        builder.append(", endMinute=");
        return BuilderHelpers.finishWithInt(builder, this.endMinute, ")");
    }
}
