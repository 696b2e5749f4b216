/*
 * Stand-in for kotlin.text.StringsKt under an invented name.
 */
package text;

public final class Strings {
    public static String trimEnd(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, new char[] {c});
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
