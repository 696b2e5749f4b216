/*
 * Stand-in for the Android desugar library's j$.time.Instant: wraps a java.time.Instant and
 * hands every call on to it.
 */
package j$.time;

public final class Instant {
    public final java.time.Instant t;

    public Instant(java.time.Instant t) {
        this.t = t;
    }

    public static Instant ofEpochMilli(long epochMilli) {
        return new Instant(java.time.Instant.ofEpochMilli(epochMilli));
    }

    public ZonedDateTime atZone(ZoneId zone) {
        return new ZonedDateTime(t.atZone(zone.t));
    }

    public long toEpochMilli() {
        return t.toEpochMilli();
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof Instant && t.equals(((Instant) o).t);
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
