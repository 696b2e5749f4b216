/*
 * Wallpaper source for a remote film record that can be switched on or off, with its checked
 * state held in a state created from Boolean.FALSE.
 */
package app.home;

public class ToggleStateHolder implements WallpaperSource {
    public final remote.FilmRecord film;
    public final O.i0_2 checkedState;

    public ToggleStateHolder(remote.FilmRecord film) {
        this.film = film;
        this.checkedState = O.b_2.x(Boolean.FALSE);
    }
}
