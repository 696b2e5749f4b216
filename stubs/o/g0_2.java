/*
 * Stand-in for ScrollState under its minified name: the scroll position (always 0 here, as the
 * stand-in lays content out whole).
 */
package o;

public class g0_2 {
    private final O.f0_2 value;

    public g0_2(int initial) {
        this.value = new O.f0_2(initial);
    }

    /** value */
    public int h() {
        return value.h();
    }

    /** maxValue */
    public int i() {
        return 0;
    }
}
