/*
 * Stand-in for the Android desugar library's j$.time.DayOfWeek: wraps a java.time.DayOfWeek and
 * hands every call on to it.
 */
package j$.time;

public final class DayOfWeek {
    public final java.time.DayOfWeek t;

    public DayOfWeek(java.time.DayOfWeek t) {
        this.t = t;
    }

    public static DayOfWeek of(int dayOfWeek) {
        return new DayOfWeek(java.time.DayOfWeek.of(dayOfWeek));
    }

    public int getValue() {
        return t.getValue();
    }

    public String getDisplayName(java.time.format.TextStyle style, java.util.Locale locale) {
        return t.getDisplayName(style, locale);
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof DayOfWeek && t.equals(((DayOfWeek) o).t);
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
