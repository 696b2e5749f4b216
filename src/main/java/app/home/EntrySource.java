/*
 * Wallpaper source that wraps a single WallpaperEntry and nothing more.
 */
package app.home;

public final class EntrySource implements WallpaperSource {
    public final WallpaperEntry entry;

    public EntrySource(WallpaperEntry entry) {
        this.entry = entry;
    }
}
