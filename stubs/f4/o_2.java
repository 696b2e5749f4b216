/*
 * Stand-in for kotlin.text.StringsKt (the __StringsJVMKt part) under its minified name.
 */
package f4;

import kotlin.text.StringsKt;

public class o_2 {
    /** endsWith */
    public static boolean f0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** equals(a, b, ignoreCase = true) */
    public static boolean g0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** replace(text, oldChar, newChar) */
    public static String j0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** replace(text, oldValue, newValue) */
    public static String k0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean m0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** toIntOrNull */
    public static Integer o0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** toLongOrNull */
    public static Long p0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
