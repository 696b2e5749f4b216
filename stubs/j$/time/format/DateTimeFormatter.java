/*
 * Stand-in for the Android desugar library's j$.time.format.DateTimeFormatter: wraps a java.time.format.DateTimeFormatter and
 * hands every call on to it.
 */
package j$.time.format;

public final class DateTimeFormatter {
    public final java.time.format.DateTimeFormatter t;

    public DateTimeFormatter(java.time.format.DateTimeFormatter t) {
        this.t = t;
    }

    public static DateTimeFormatter ofPattern(String pattern) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * Takes java.time's FormatStyle where the desugar library's method takes
     * j$.time.format.FormatStyle; the FormatStyle stub supplies java.time values.
     */
    public static DateTimeFormatter ofLocalizedDate(java.time.format.FormatStyle style) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofLocalizedDate(style));
    }

    public DateTimeFormatter withLocale(java.util.Locale locale) {
        return new DateTimeFormatter(t.withLocale(locale));
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof DateTimeFormatter && t.equals(((DateTimeFormatter) o).t);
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
