/*
 * Stand-in for kotlinx.coroutines.Dispatchers under an invented name: BACKGROUND is
 * Dispatchers.Default (as h4.J_2.a).
 */
package coroutines;

public final class Pools {
    public static final o4.e_2 BACKGROUND = h4.J_2.a;

    private Pools() {
    }
}
