/*
 * Immutable rule with a required flag, a list of exempt weekdays and a minute-of-day window.
 * isProtectedAt returns true only when the rule is required, the day is in range and listed, and
 * the minute lies in a well-formed window; equals and hashCode cover all four fields.
 */
package app.policy;

import java.util.List;
import java.util.Objects;

/**
 * Switch protection: whether it is required, and the exempt days and minute window.
 *
 * <p>{@code exemptDays} holds weekday numbers 1 to 7. Times are minutes from midnight.
 */
public final class SwitchProtection {

    /** Whether the protection is turned on at all. */
    public final boolean required;
    /** Exempt days, numbered 1 to 7. */
    public final List exemptDays;
    /** Window start, in minutes from midnight. */
    public final int exemptStartMinute;
    /** Window end, in minutes from midnight. */
    public final int exemptEndMinute;

    /** Defaults: not required unless bit 1 of {@code defaultsMask} is clear, no exempt days, 09:00 to 15:00. */
    public SwitchProtection(int defaultsMask, boolean required) {
        // Mask 1 forces required to false whatever the argument; mask 0 with true keeps true.
        this((defaultsMask & 1) != 0 ? false : required, I3.w_2.i, 540, 900);
    }

    public SwitchProtection(boolean required, List exemptDays, int exemptStartMinute, int exemptEndMinute) {
        this.required = required;
        this.exemptDays = exemptDays;
        this.exemptStartMinute = exemptStartMinute;
        this.exemptEndMinute = exemptEndMinute;
    }

    /**
     * Whether the protection is required and {@code isoDay} and {@code minuteOfDay} fall inside
     * the exempt days and a valid exempt window.
     */
    public final boolean isProtectedAt(int isoDay, int minuteOfDay) {
        if (!required) return false;
        // Days outside 1..7 are rejected before the lookup; contains boxes isoDay to an Integer,
        // so a match needs the list to hold Integer values.
        if (!(1 <= isoDay && isoDay < 8)) return false;
        if (!exemptDays.contains(isoDay)) return false;
        final int lo = exemptStartMinute;
        final int hi = exemptEndMinute;
        // Requires 0 <= start < 1440, 1 <= end <= 1440 and start < end, so a window never wraps
        // past midnight; 1320 to 120 fails this check and gives false.
        final boolean safeWindow = 0 <= lo && lo < 1440 && 1 <= hi && hi < 1441 && lo < hi;
        if (!safeWindow) return false;
        // Start is inclusive and end exclusive: for 540 to 900, minute 540 matches and minute 900
        // does not.
        return lo <= minuteOfDay && minuteOfDay < hi;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwitchProtection)) return false;
        final SwitchProtection other = (SwitchProtection) o;
        if (required != other.required) return false;
        if (!Objects.equals(exemptDays, other.exemptDays)) return false;
        if (exemptStartMinute != other.exemptStartMinute) return false;
        return exemptEndMinute == other.exemptEndMinute;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 or 1237, as Boolean.hashCode does, folded with the usual
        // multiplier 31; exemptDays must be non-null here.
        return (((required ? 1231 : 1237) * 31 + exemptDays.hashCode()) * 31 + exemptStartMinute) * 31 + exemptEndMinute;
    }

    @Override
    public final String toString() {
        return "SwitchProtection(required=" + required + ", exemptDays=" + exemptDays + ", exemptStartMinute="
                + exemptStartMinute + ", exemptEndMinute=" + exemptEndMinute + ")";
    }

}
