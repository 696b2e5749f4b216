/*
 * Wallpaper source wrapping a WallpaperHolder, which is passed to X3.j_2.e under the name film.
 */
package app.home;

public final class FilmStateHolder implements WallpaperSource {
    public final WallpaperHolder holder;

    public FilmStateHolder(WallpaperHolder wallpaperHolder) {
        X3.j_2.e("film", wallpaperHolder);
        this.holder = wallpaperHolder;
    }
}
