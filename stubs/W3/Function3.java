/*
 * Stand-in for kotlin.jvm.functions.Function3 under an invented name: the same as W3.f_2 (so
 * either method may be the one a lambda gives), called as invoke or e.
 */
package W3;

public interface Function3 extends f_2 {
    @Override
    default Object e(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
