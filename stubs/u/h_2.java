/*
 * Stand-in for Compose's Arrangement object under its minified name.
 */
package u;

import android.view.Gravity;

public final class h_2 {
    /** Start */
    public static final G_2 a = new G_2(0, Gravity.START, Gravity.TOP);
    /** End */
    public static final G_2 b = new G_2(0, Gravity.END, Gravity.BOTTOM);
    /** Top */
    public static final G_2 c = new G_2(0, Gravity.START, Gravity.TOP);
    /** Bottom */
    public static final G_2 d = new G_2(0, Gravity.END, Gravity.BOTTOM);
    /** Center */
    public static final G_2 e = new G_2(0, Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);

    /** spacedBy */
    public static G_2 g(float space) {
        return new G_2(space);
    }

    /** spacedBy with an alignment */
    public static G_2 h(float space, a0.f_2 alignment) {
        return new G_2(space, alignment.gravity, Gravity.TOP);
    }
}
