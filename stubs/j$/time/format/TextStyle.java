/*
 * Stand-in for the Android desugar library's j$.time.format.TextStyle: the java.time values.
 */
package j$.time.format;

public final class TextStyle {
    public static final java.time.format.TextStyle SHORT = java.time.format.TextStyle.SHORT;
}
