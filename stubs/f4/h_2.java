/*
 * Stand-in for kotlin.text.StringsKt under its minified name: the string helpers the compiled
 * code calls, each handing on to the real function. Kotlin's default-argument masks are decoded
 * where a call passes one.
 */
package f4;

import java.util.List;

import kotlin.text.StringsKt;

public class h_2 {
    /** chunked */
    public static List q0(CharSequence text, int size) {
        return StringsKt.chunked(text, size);
    }

    /** contains(text, other, ignoreCase) */
    public static boolean r0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(text, char) */
    public static boolean s0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** dropLast(text, n) */
    public static String t0(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    /** lastIndex */
    public static int w0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** indexOf(text, char, startIndex) with the mask: bit 1 startIndex. */
    public static int z0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** isBlank */
    public static boolean C0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lastIndexOf(text, char) */
    public static int D0(CharSequence text, char c) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    /** removePrefix(text, prefix) */
    public static String G0(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split(text, delimiters) with the default ignoreCase and limit */
    public static List M0(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(text, delimiters) */
    public static List N0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringAfter(text, delimiter, missing) */
    public static String P0(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** substringAfterLast(text, delimiter, missing) */
    public static String R0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(text, delimiter) */
    public static String S0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringBeforeLast(text, delimiter, missing) */
    public static String U0(String text, char delimiter, String missing) {
        return StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    /** take(text, n) */
    public static String V0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** trim */
    public static CharSequence W0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
