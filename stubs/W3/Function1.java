/*
 * Stand-in for kotlin.jvm.functions.Function1 under an invented name: the same as W3.c_2 (so
 * either method may be the one a lambda gives), called as invoke or a.
 */
package W3;

public interface Function1 extends c_2 {
    @Override
    default Object a(Object p1) {
        return invoke(p1);
    }
}
