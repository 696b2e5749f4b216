/*
 * Declares one method that yields a packed long for a tile's art (TileData) and its index.
 */
package app.core2;

import app.launcher.TileData;

public interface OffsetMeasure {
    long measure(TileData icon, int index);
}
