/*
 * Kids mode lock: today's minutes (weekday or weekend) are used up.
 */
package app.kids;

public final class DayUsedTile extends TileData {
    public static final DayUsedTile INSTANCE = new DayUsedTile();

    private DayUsedTile() {
    }

    @Override
    public String toString() {
        return "DayUsedTile";
    }
}
