/*
 * Stand-in for kotlin.collections' helpers under an invented name: those of kbridge.Collections,
 * which hand on to the real functions; joinToString$default is joinToString with its mask.
 */
package app.garden.util;

public final class ListUtils extends kbridge.Collections {
    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
