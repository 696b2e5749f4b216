/*
 * Stand-in for kotlin.text.CharsKt under an invented name.
 */
package app.text;

public final class CharChecks {
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
