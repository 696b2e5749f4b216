/*
 * The screensaver film's player that is on screen now. FilmSupport.playbackScreen publishes the
 * player it builds here, after pausing and detaching the one before it; the home's resume item
 * reads its media item and position, and the own screensaver's start (MainActivityRunnable kind 1)
 * prepares and plays it again.
 */
package app.ui;

public final class FilmPlayer {
    public static FilmPlayer instance;
    public final H1.H_2 player;

    public FilmPlayer(H1.H_2 player) {
        this.player = player;
    }
}
