/*
 * Stand-in for kotlin.jvm.functions.Function2 under an invented name: the same as W3.e_2 (so
 * either method may be the one a lambda gives), called as invoke or f.
 */
package W3;

public interface Function2 extends e_2 {
    @Override
    default Object f(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
