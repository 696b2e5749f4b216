/*
 * Stand-in for the Android desugar library's j$.time.LocalDateTime: wraps a java.time.LocalDateTime and
 * hands every call on to it.
 */
package j$.time;

public final class LocalDateTime {
    public final java.time.LocalDateTime t;

    public LocalDateTime(java.time.LocalDateTime t) {
        this.t = t;
    }

    public static LocalDateTime now() {
        return new LocalDateTime(java.time.LocalDateTime.now());
    }

    public LocalDate toLocalDate() {
        return new LocalDate(t.toLocalDate());
    }

    /** toLocalDate, under its minified name */
    public LocalDate e() {
        return toLocalDate();
    }

    /**
     * As in the LocalDate stub, each call wraps a new DayOfWeek instead of returning the real enum
     * constant, so == between results fails even for one day.
     */
    public DayOfWeek getDayOfWeek() {
        return new DayOfWeek(t.getDayOfWeek());
    }

    public int getHour() {
        return t.getHour();
    }

    public int getMinute() {
        return t.getMinute();
    }

    public int getSecond() {
        return t.getSecond();
    }

    public String format(j$.time.format.DateTimeFormatter formatter) {
        return t.format(formatter.t);
    }

    public ZonedDateTime atZone(ZoneId zone) {
        return new ZonedDateTime(t.atZone(zone.t));
    }

    /** atZone, under its minified name */
    public ZonedDateTime C(ZoneId zone) {
        return atZone(zone);
    }

    public LocalDateTime truncatedTo(j$.time.temporal.ChronoUnit unit) {
        return new LocalDateTime(t.truncatedTo(unit.t));
    }

    public LocalDateTime plusMinutes(long minutes) {
        return new LocalDateTime(t.plusMinutes(minutes));
    }

    public LocalDateTime plusSeconds(long seconds) {
        return new LocalDateTime(t.plusSeconds(seconds));
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof LocalDateTime && t.equals(((LocalDateTime) o).t);
    }

    @Override
    public int hashCode() {
        return t.hashCode();
    }

    @Override
    public String toString() {
        return t.toString();
    }
}
