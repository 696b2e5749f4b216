/*
 * Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under an invented name:
 * dispatcher is the main dispatcher (as m4.n_2.a).
 */
package scopes;

public final class MainDispatcherLoader {
    public static final i4.d_2 dispatcher = m4.n_2.a;
}
