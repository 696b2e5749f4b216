/*
 * Stand-in for more of Kotlin's kotlin.text.StringsKt under an invented name: prefix tests,
 * replacement, case-insensitive equality, region matching and the OrNull number parsers.
 */
package text.regex;

import kotlin.text.StringsKt;

public final class NumberParser {
    public static boolean startsWith(String value, String prefix) {
        return value.startsWith(prefix);
    }

    public static String replace(String value, String oldValue, String newValue) {
        return StringsKt.replace(value, oldValue, newValue, false);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** Case-insensitive equality, as MIME types compare. */
    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static long parseLong(String value) {
        return Long.parseLong(value);
    }

    public static Integer toIntOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }

    public static Long toLongOrNull(String value) {
        return StringsKt.toLongOrNull(value);
    }
}
