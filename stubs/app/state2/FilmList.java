/*
 * Stand-in for Compose's SnapshotStateList under the name the screensaver's film playback uses for
 * its list of films (see Y.r).
 */
package app.state2;

public class FilmList<T> extends Y.r<T> {
}
