/*
 * Stand-in for kotlinx.coroutines.Dispatchers under its minified name: a is Dispatchers.Default,
 * a() is Dispatchers.IO (both the real dispatchers under the minified types).
 */
package h4;

public final class J_2 {
    public static final o4.e_2 a = new o4.e_2(kotlinx.coroutines.Dispatchers.getDefault());

    /** getIO */
    public static t_2 a() {
        return o4.d_2.k;
    }
}
