/*
 * Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under its minified name: a is
 * the main dispatcher (the real Dispatchers.Main).
 */
package m4;

public final class n_2 {
    public static final i4.d_2 a = new i4.d_2(kotlinx.coroutines.Dispatchers.getMain());
}
