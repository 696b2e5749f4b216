/*
 * Stand-in for Compose's mutableStateOf under the invented name the backdrop code uses: the
 * stand-in's snapshot state (O.i0_2, a MutableState of the real runtime).
 */
package app.runtime;

public final class StateFactory {
    public static <T> O.i0_2<T> mutableStateOf(T value) {
        return new O.i0_2<>(value);
    }
}
