/*
 * Stand-in for kotlin.text.StringsKt under an invented name.
 */
package text;

public final class StringMatch {
    public static boolean endsWith(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }
}
