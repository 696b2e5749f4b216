/*
 * Stand-in for kotlin.text.StringsKt under an invented name.
 */
package text.regex;

public final class PrefixUtils {
    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
