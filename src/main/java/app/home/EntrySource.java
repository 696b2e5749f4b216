/*
 * Wallpaper source that wraps a single library film entry and nothing more.
 */
package app.home;

import remote.FilmEntry;

public final class EntrySource implements WallpaperSource {
    public final FilmEntry entry;

    public EntrySource(FilmEntry entry) {
        this.entry = entry;
    }
}
