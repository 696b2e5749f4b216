/*
 * Stand-in for kotlin.collections.EmptyList under an invented name: INSTANCE is the empty list.
 */
package collections;

public final class EmptyListHolder {
    public static final java.util.List INSTANCE = I3.w_2.i;
}
