/*
 * Stand-in for kotlinx.coroutines.Dispatchers under an invented name: defaultDispatcher is
 * Dispatchers.Default (as h4.J_2.a).
 */
package scheduling;

public final class DispatcherFactory {
    public static final o4.e_2 defaultDispatcher = h4.J_2.a;
}
