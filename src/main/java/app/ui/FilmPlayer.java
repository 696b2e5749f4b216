/*
 * The screensaver film's player that is on screen now. FilmSupport.playbackScreen publishes the
 * player it builds here, after pausing and detaching the one before it; the home's resume item
 * reads its media item and position, and the own screensaver's start (MainActivityRunnable kind 1)
 * prepares and plays it again. currentFilm is the library film (GridLayout) whose id the playing
 * media item carries, or null when nothing plays or the film has left the library.
 */
package app.ui;

public final class FilmPlayer {
    public static FilmPlayer instance;
    public final H1.H_2 player;

    public FilmPlayer(H1.H_2 player) {
        this.player = player;
    }

    public final remote.FilmEntry currentFilm() {
        y1.y_2 item = player == null ? null : player.c();
        if (item == null || item.a == null) {
            return null;
        }
        for (remote.FilmEntry film : remote.GridLayout.INSTANCE.listVideos(player.context)) {
            if (film.id.equals(item.a)) {
                return film;
            }
        }
        return null;
    }
}
