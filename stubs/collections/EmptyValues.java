/*
 * Stand-in for kotlin.collections.EmptySet under an invented name: SET is the empty set.
 */
package collections;

public final class EmptyValues {
    public static final java.util.Set SET = I3.y_2.i;

    private EmptyValues() {
    }
}
