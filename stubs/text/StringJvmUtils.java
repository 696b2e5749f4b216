/*
 * Stand-in for kotlin.text.StringsKt under an invented name.
 */
package text;

public final class StringJvmUtils {
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
