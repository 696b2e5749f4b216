/*
 * Immutable record of one tile: up to three images, a bounds rectangle, a time value and a flag;
 * TileTask writes it to disk, and TileStorage.loadTile rebuilds it with flagged set to false.
 */
package app.launcher;

public final class TileData {
    public final g0.c_2 bounds;
    public final h0.g_2 firstImage;
    public final boolean flagged;
    public final h0.g_2 secondImage;
    public final long time;
    public final h0.g_2 thirdImage;

    public TileData(h0.g_2 firstImage, h0.g_2 secondImage, g0.c_2 bounds, long time, h0.g_2 thirdImage, boolean flagged) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.bounds = bounds;
        this.time = time;
        this.thirdImage = thirdImage;
        this.flagged = flagged;
    }

    public final h0.g_2 getThirdImage() {
        return this.thirdImage;
    }
}
