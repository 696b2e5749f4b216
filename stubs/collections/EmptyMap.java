/*
 * Stand-in for kotlin.collections.EmptyMap under an invented name: INSTANCE is the empty map.
 */
package collections;

public final class EmptyMap {
    public static final java.util.Map INSTANCE = I3.x_2.i;
}
