/*
 * Stand-in for kotlin.jvm.functions.Function4 under an invented name: the same as W3.g_2 (so
 * either method may be the one a lambda gives), called as invoke or i.
 */
package W3;

public interface Function4 extends g_2 {
    @Override
    default Object i(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
