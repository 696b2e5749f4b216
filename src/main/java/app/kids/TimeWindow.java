/*
 * The kids mode rules: minutes a weekday and a weekend day may use (0 = no limit), the allowed
 * hours from startMinute to endMinute (minutes after midnight; an endMinute of 0 sets no bedtime),
 * and a break of breakMinutes after breakEvery minutes of continuous use (0 = no breaks).
 */
package app.kids;

public final class TimeWindow {
    public final int weekdayMinutes;
    public final int weekendMinutes;
    public final int startMinute;
    public final int endMinute;
    public final int breakEvery;
    public final int breakMinutes;

    public TimeWindow(int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery,
            int breakMinutes) {
        this.weekdayMinutes = weekdayMinutes;
        this.weekendMinutes = weekendMinutes;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.breakEvery = breakEvery;
        this.breakMinutes = breakMinutes;
    }

    /** Replaces the fields whose bit in mask is clear (bit 0 = weekdayMinutes ... bit 5 = breakMinutes). */
    public static TimeWindow copy$default(TimeWindow w, int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute,
            int breakEvery, int breakMinutes, int mask) {
        return new TimeWindow((mask & 1) != 0 ? w.weekdayMinutes : weekdayMinutes, (mask & 2) != 0 ? w.weekendMinutes : weekendMinutes,
                (mask & 4) != 0 ? w.startMinute : startMinute, (mask & 8) != 0 ? w.endMinute : endMinute,
                (mask & 16) != 0 ? w.breakEvery : breakEvery, (mask & 32) != 0 ? w.breakMinutes : breakMinutes);
    }

    /** Every value lies within a day, and a bedtime comes after the start. */
    public final boolean isValid() {
        return inDay(weekdayMinutes) && inDay(weekendMinutes) && inDay(startMinute) && inDay(endMinute)
                && inDay(breakEvery) && inDay(breakMinutes) && (endMinute == 0 || startMinute < endMinute);
    }

    private static boolean inDay(int minutes) {
        return minutes >= 0 && minutes <= 1440;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimeWindow)) return false;
        TimeWindow t = (TimeWindow) o;
        return weekdayMinutes == t.weekdayMinutes && weekendMinutes == t.weekendMinutes && startMinute == t.startMinute
                && endMinute == t.endMinute && breakEvery == t.breakEvery && breakMinutes == t.breakMinutes;
    }

    @Override
    public int hashCode() {
        return ((((weekdayMinutes * 31 + weekendMinutes) * 31 + startMinute) * 31 + endMinute) * 31 + breakEvery) * 31
                + breakMinutes;
    }

    @Override
    public String toString() {
        return "TimeWindow(weekdayMinutes=" + weekdayMinutes + ", weekendMinutes=" + weekendMinutes + ", startMinute="
                + startMinute + ", endMinute=" + endMinute + ", breakEvery=" + breakEvery + ", breakMinutes="
                + breakMinutes + ")";
    }
}
