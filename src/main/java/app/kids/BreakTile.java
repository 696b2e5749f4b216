/*
 * Kids mode is paused after breakEvery minutes of continuous use; endTime (wall clock, ms) is when
 * the break is over.
 */
package app.kids;

public final class BreakTile extends TileData {
    public final long endTime;

    public BreakTile(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BreakTile && ((BreakTile) o).endTime == endTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(endTime);
    }

    @Override
    public String toString() {
        return "BreakTile(endTime=" + endTime + ")";
    }
}
