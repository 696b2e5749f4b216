/*
 * Stand-in for Placeable.PlacementScope under its minified name. The stand-in has no layout engine
 * of its own, so placements are accepted and left to Android.
 */
package x0;

public class W_2 {
    public static void a(W_2 scope, Object placeable) {
    }

    public static void h(W_2 scope, Object placeable, int x, int y) {
    }

    public static void i(W_2 scope, Object placeable, long position) {
    }

    public static void j(W_2 scope, Object placeable, int x, int y) {
    }

    public void g(Object placeable, int x, int y, float z) {
    }

    /** layoutDirection */
    public W0.m_2 e() {
        return W0.m_2.Ltr;
    }

    /** parent width */
    public int f() {
        return 0;
    }
}
