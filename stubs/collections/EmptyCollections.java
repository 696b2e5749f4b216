/*
 * Stand-in for kotlin.collections.EmptySet under an invented name: EMPTY_SET is the empty set.
 */
package collections;

public final class EmptyCollections {
    public static final java.util.Set EMPTY_SET = I3.y_2.i;
}
