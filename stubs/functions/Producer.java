/*
 * Stand-in for kotlin.jvm.functions.Function0 under an invented name, called as produce: a
 * W3.a_2.
 */
package functions;

public interface Producer extends W3.a_2 {
    Object produce();

    @Override
    default Object b() {
        return produce();
    }
}
