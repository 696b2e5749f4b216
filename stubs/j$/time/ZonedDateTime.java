/*
 * Stand-in for the Android desugar library's j$.time.ZonedDateTime: wraps a java.time.ZonedDateTime and
 * hands every call on to it.
 */
package j$.time;

public final class ZonedDateTime {
    public final java.time.ZonedDateTime t;

    public ZonedDateTime(java.time.ZonedDateTime t) {
        this.t = t;
    }

    public LocalDateTime toLocalDateTime() {
        return new LocalDateTime(t.toLocalDateTime());
    }

    public LocalDate toLocalDate() {
        return new LocalDate(t.toLocalDate());
    }

    public Instant toInstant() {
        return new Instant(t.toInstant());
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof ZonedDateTime && t.equals(((ZonedDateTime) o).t);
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
