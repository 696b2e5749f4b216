/*
 * Stand-in for kotlin.jvm.functions.Function0 under an invented name: the same as W3.a_2 (so
 * either method may be the one a lambda gives), called as invoke or b.
 */
package W3;

public interface Function0 extends a_2 {
    @Override
    default Object b() {
        return invoke();
    }
}
