/*
 * Process-wide flags of the screensaver's aerial film: initialized while its player is set up; it
 * is cleared when the player is torn down.
 */
package app.home;

public final class WallpaperFlags {
    public static volatile boolean initialized;
}
