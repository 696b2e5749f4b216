/*
 * Stand-in for kotlinx.coroutines.Dispatchers under an invented name: a is Dispatchers.Default
 * (as h4.J_2.a).
 */
package h4;

public final class Dispatchers {
    public static final o4.e_2 a = J_2.a;
}
