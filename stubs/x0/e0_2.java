/*
 * Stand-in for Compose's LayoutCoordinates helpers under their minified name: f gives the bounds
 * in the root. Coordinates that carry no position (the layout stand-in has none) give an empty
 * rectangle.
 */
package x0;

public final class e0_2 {
    public static g0.c_2 f(v_2 coordinates) {
        return coordinates.boundsInWindow();
    }

    /** findRootCoordinates: the coordinates of the content's root View */
    public static v_2 h(v_2 coordinates) {
        android.view.View view = coordinates.view;
        while (view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        return new v_2(view);
    }

    public static g0.c_2 f(z0.f0_2 coordinates) {
        return coordinates instanceof v_2 ? ((v_2) coordinates).boundsInWindow() : g0.c_2.e;
    }
}
