/*
 * The home wallpaper film's playing state, shared by the film's effects (WallpaperFilm,
 * WallpaperFilmRunner) and its player listener: the film now shown, its player, whether it has
 * played since it was started, the frame and position it started from, whether its surface has
 * drawn and whether a still stands ready in its place. current is the state of the home
 * screen showing now, which the screensaver reads to stop the film underneath it.
 */
package app.home;

import android.graphics.Bitmap;

public final class VersionState {
    public static VersionState current;

    /** The film entry now playing, null when none. */
    public final O.i0_2<Object> film = new O.i0_2<>(null);
    public boolean hasPlayed;
    public Bitmap startFrame;
    public Long startPosition;
    public boolean drawn;
    /** Whether a still stands ready in place of the film. */
    public boolean ready;
    /** The player made for the film, and its handle with the cache it reads through. */
    public H1.t_2 player;
    public app.player.PlayerHandle handle;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
