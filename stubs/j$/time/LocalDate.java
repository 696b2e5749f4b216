/*
 * Stand-in for the Android desugar library's j$.time.LocalDate: wraps a java.time.LocalDate and
 * hands every call on to it.
 */
package j$.time;

public final class LocalDate {
    public final java.time.LocalDate t;

    public LocalDate(java.time.LocalDate t) {
        this.t = t;
    }

    public static LocalDate now() {
        return new LocalDate(java.time.LocalDate.now());
    }

    public static LocalDate of(int year, int month, int dayOfMonth) {
        return new LocalDate(java.time.LocalDate.of(year, month, dayOfMonth));
    }

    /**
     * The real getDayOfWeek returns a shared enum constant; this stub wraps a new DayOfWeek on
     * each call, so only equals, not ==, matches two results.
     */
    public DayOfWeek getDayOfWeek() {
        return new DayOfWeek(t.getDayOfWeek());
    }

    public int getYear() {
        return t.getYear();
    }

    public long toEpochDay() {
        return t.toEpochDay();
    }

    public LocalDateTime atTime(int hour, int minute) {
        return new LocalDateTime(t.atTime(hour, minute));
    }

    public ZonedDateTime atStartOfDay(ZoneId zone) {
        return new ZonedDateTime(t.atStartOfDay(zone.t));
    }

    public LocalDate plusDays(long days) {
        return new LocalDate(t.plusDays(days));
    }

    public LocalDate minusDays(long days) {
        return new LocalDate(t.minusDays(days));
    }

    public boolean isBefore(LocalDate other) {
        return t.isBefore(other.t);
    }

    public String format(j$.time.format.DateTimeFormatter formatter) {
        return t.format(formatter.t);
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof LocalDate && t.equals(((LocalDate) o).t);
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
