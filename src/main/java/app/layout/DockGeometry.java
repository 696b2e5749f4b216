/*
 * Where a tile of the kids LockDock rests: the packed pixel offset (x high, y low) of the tile at
 * an index, from the dock's grid metrics; an index past the last item rests on the slot after it.
 */
package app.layout;

import app.drag.child.LockDockMetrics;
import java.util.List;

public final class DockGeometry {
    private DockGeometry() {
    }

    public static long getItemOffset(List items, LockDockMetrics metrics, W0.c_2 density, int index) {
        int slot = Math.max(0, Math.min(index, items.size()));
        H3.g_2 position = metrics.getTilePosition(slot);
        float x = density.B(((W0.f_2) position.i).i);
        float y = density.B(((W0.f_2) position.j).i);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
