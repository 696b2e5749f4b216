/*
 * Stand-in for Compose's WindowInsetsHolder under its minified name: u_3 is its companion's map of
 * holders by view, which the insets readers touch before they ask u.G_2 for the insets (none under
 * the stand-in, so the map stays empty).
 */
package u;

import java.util.WeakHashMap;

public final class h0_2 {
    public static final WeakHashMap u_3 = new WeakHashMap();
}
