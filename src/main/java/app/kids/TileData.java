/*
 * The lock that kids mode is in: BreakTile (a pause after continuous use, until endTime),
 * DayUsedTile (today's minutes are used up) or LateTile (outside the allowed hours). Unlocked is
 * null.
 */
package app.kids;

public abstract class TileData {
}
