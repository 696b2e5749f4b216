/*
 * Stand-in for ScrollState under its minified name: a is the scroll position and d the largest
 * one (both 0 here: the View that verticalScroll makes scroll keeps its position itself, z0.k_2).
 */
package o;

public class g0_2 {
    /** value */
    public final O.f0_2 a;
    /** maxValue */
    public final O.f0_2 d = new O.f0_2(0);

    public g0_2(int initial) {
        this.a = new O.f0_2(initial);
    }
}
