/*
 * Stand-in for the Android desugar library's j$.util.DesugarTimeZone: java.util.TimeZone.
 */
package j$.util;

public final class DesugarTimeZone {
    public static java.util.TimeZone getTimeZone(String id) {
        return java.util.TimeZone.getTimeZone(id);
    }
}
