/*
 * Describes a group of days that share a study daily limit, entertainment windows and an
 * entertainment daily limit, with value equality over all four. copy rebuilds a group while
 * replacing or keeping its two lists. firstDay supplies the sort key that KeyComparator kinds 1
 * and 3 compare.
 */
package app.policy;

import X3.j_2;

import java.util.ArrayList;
import java.util.List;

public final class DayGroup {
    public final List days;
    public final Integer studyDailyLimitMinutes;
    public final List entertainmentWindows;
    public final Integer entertainmentDailyLimitMinutes;

    /**
     * Both limits come first and the two lists after, which differs from the field order. copy
     * passes its arguments in exactly this order.
     */
    public DayGroup(
        Integer num, Integer num2, List list, List list2) {
        this.days = list;
        this.studyDailyLimitMinutes = num;
        this.entertainmentWindows = list2;
        this.entertainmentDailyLimitMinutes = num2;
    }

    // mask bit 1 keeps the group's days, bit 4 keeps its entertainment windows
    public static DayGroup copy(DayGroup group, List days, ArrayList entertainmentWindows, int mask) {
        // With mask 5, both of the group's own lists are kept and the days and
        // entertainmentWindows arguments are ignored. With mask 0, both are replaced. The two
        // limits are always taken from group.
        List newDays = (mask & 1) != 0 ? group.days : days;
        Integer studyLimit = group.studyDailyLimitMinutes;
        List newWindows = (mask & 4) != 0 ? group.entertainmentWindows : entertainmentWindows;
        Integer entertainmentLimit = group.entertainmentDailyLimitMinutes;
        return new DayGroup(studyLimit, entertainmentLimit, newDays, newWindows);
    }

    /**
     * Falls back to 0 when the lookup on days yields null, so such a group sorts as day 0.
     */
    public final int firstDay() {
        Integer first = (Integer) I3.p_2.Q0(this.days);
        if (first != null) {
            return first;
        }
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof DayGroup)) { return false; }
        DayGroup dayGroup = (DayGroup) obj;
        if (!j_2.a(this.days, dayGroup.days)) { return false; }
        if (!j_2.a(
                this.studyDailyLimitMinutes, dayGroup.studyDailyLimitMinutes)) {
            return false;
        }
        if (!j_2.a(
                this.entertainmentWindows, dayGroup.entertainmentWindows)) {
            return false;
        }
        return j_2.a(
            this.entertainmentDailyLimitMinutes,
            dayGroup.entertainmentDailyLimitMinutes);
    }

    public final int hashCode() {
        // days is dereferenced without a check, so a group must never be built with a null day
        // list.
        int hashCode = this.days.hashCode() * 31;
        Integer num = this.studyDailyLimitMinutes;
        int m =
            e1.b_2.y((hashCode + (num == null ? 0 : num.hashCode())) * 31, 31, this.entertainmentWindows);
        Integer num2 = this.entertainmentDailyLimitMinutes;
        return m + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        return "LocalDayGroup(days="
               + this.days
               + ", studyDailyLimitMinutes="
               + this.studyDailyLimitMinutes
               + ", entertainmentWindows="
               + this.entertainmentWindows
               + ", entertainmentDailyLimitMinutes="
               + this.entertainmentDailyLimitMinutes
               + ")";
    }
}
