/*
 * Stand-in for kotlin.collections' list constants under an invented name: the empty list and the
 * group values list of a regex match.
 */
package app.util;

public final class ListConstants {
    /** kotlin.collections.EmptyList */
    public static final class EmptyList {
        public static final java.util.List items = I3.w_2.i;
    }

    /** The group values list of a match. */
    public static final class StringList extends I3.D_2 {
        public StringList(java.util.List<?> list) {
            super(list);
        }
    }
}
