/*
 * Kids mode lock: the clock is outside the allowed hours (before startMinute or from endMinute on).
 */
package app.kids;

public final class LateTile extends TileData {
    public static final LateTile INSTANCE = new LateTile();

    private LateTile() {
    }

    @Override
    public String toString() {
        return "LateTile";
    }
}
