/*
 * Stand-in for Kotlin's kotlin.text.StringsKt under an invented name: the string helpers the
 * compiled code calls, with the argument order the call sites use. Each hands on to the real
 * kotlin-stdlib function.
 */
package text.regex;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static boolean isNullOrBlank(CharSequence value) {
        return value == null || StringsKt.isBlank(value);
    }

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }

    public static int lastIndex(CharSequence value) {
        return StringsKt.getLastIndex(value);
    }

    public static String take(int count, String value) {
        return StringsKt.take(value, count);
    }

    public static String dropLast(int count, String value) {
        return StringsKt.dropLast(value, count);
    }

    public static String substringBeforeLast(String value, char delimiter, String missing) {
        return StringsKt.substringBeforeLast(value, delimiter, missing);
    }

    public static String afterLast(String value, char delimiter, String missing) {
        return StringsKt.substringAfterLast(value, delimiter, missing);
    }

    public static String removePrefix(String prefix, String value) {
        return StringsKt.removePrefix(value, prefix);
    }

    public static String stripPrefix(String prefix, String value) {
        return StringsKt.removePrefix(value, prefix);
    }

    public static String removeSuffix(String value, String suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }

    public static boolean containsIgnoreCase(CharSequence value, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(value, other, ignoreCase);
    }

    /** split with only the delimiters given (no ignoreCase, no limit), as the mask 6 calls ask. */
    public static List split(CharSequence value, char[] delimiters, int mask) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    public static List splitChars(CharSequence value, char[] delimiters, int mask) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    /** indexOf from the start, case-sensitive (the mask 6 defaults). */
    public static int indexOfChar(CharSequence value, char c, int startIndex, int mask) {
        return StringsKt.indexOf(value, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int lastIndexOfChar(CharSequence value, char c) {
        return StringsKt.lastIndexOf(value, c, StringsKt.getLastIndex(value), false);
    }
}
