/*
 * One wallpaper the home screen can show: its id ("aerial:live", "photo:<n>", "video:<n>"), its
 * kind, the title shown in the web admin and an optional caption.
 */
package remote;

import app.wallpaper.WallpaperKind;

public final class FilmRecord {
    public final String id;
    public final WallpaperKind kind;
    public final String title;
    public final String caption;

    public FilmRecord(String id, WallpaperKind kind, String title, String caption) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.caption = caption;
    }
}
