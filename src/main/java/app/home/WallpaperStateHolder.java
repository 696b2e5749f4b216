/*
 * Wallpaper source for a remote film record, paired with a state holder created from
 * Boolean.FALSE.
 */
package app.home;

public final class WallpaperStateHolder implements WallpaperSource {
    public final remote.FilmRecord film;
    public final O.i0_2 holder;

    public WallpaperStateHolder(remote.FilmRecord film) {
        this.film = film;
        this.holder = O.b_2.x(Boolean.FALSE);
    }
}
