/*
 * One entry of TileLoader's in-memory tile cache: the label and art built for a package under a
 * version key and tile width; either changing makes the entry stale.
 */
package app.launcher;

public final class AccessMode {
    public final long version;
    public final int width;
    public final String label;
    public final TileData art;

    public AccessMode(long version, int width, String label, TileData art) {
        this.version = version;
        this.width = width;
        this.label = label;
        this.art = art;
    }
}
