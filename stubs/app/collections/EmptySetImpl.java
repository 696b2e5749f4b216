/*
 * Stand-in for kotlin.collections.EmptySet under an invented name: INSTANCE is the empty set.
 */
package app.collections;

public final class EmptySetImpl {
    public static final java.util.Set INSTANCE = I3.y_2.i;
}
