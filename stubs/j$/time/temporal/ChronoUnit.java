/*
 * Stand-in for the Android desugar library's j$.time.temporal.ChronoUnit: wraps a java.time.temporal.ChronoUnit and
 * hands every call on to it.
 */
package j$.time.temporal;

public final class ChronoUnit {
    public final java.time.temporal.ChronoUnit t;

    public ChronoUnit(java.time.temporal.ChronoUnit t) {
        this.t = t;
    }

    public static final ChronoUnit DAYS = new ChronoUnit(java.time.temporal.ChronoUnit.DAYS);
    public static final ChronoUnit MINUTES = new ChronoUnit(java.time.temporal.ChronoUnit.MINUTES);

    /**
     * Accepts only LocalDate here; the real ChronoUnit's between takes any two Temporal values.
     */
    public long between(j$.time.LocalDate start, j$.time.LocalDate end) {
        return t.between(start.t, end.t);
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof ChronoUnit && t.equals(((ChronoUnit) o).t);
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
