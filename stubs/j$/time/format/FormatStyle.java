/*
 * Stand-in for the Android desugar library's j$.time.format.FormatStyle: the java.time values.
 */
package j$.time.format;

public final class FormatStyle {
    public static final java.time.format.FormatStyle MEDIUM = java.time.format.FormatStyle.MEDIUM;
}
