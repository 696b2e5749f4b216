/*
 * Stand-in for the minified collector that scroll-capture candidates are gathered into
 * (FamilySupportKt.collectPaintedNodes): a(candidate) adds one, items holds them in order.
 */
package G0;

import java.util.ArrayList;

public final class j_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public void a(Object candidate) {
        items.add(candidate);
    }
}
