/*
 * Stand-in for Compose's SnapshotStateList under its minified name (see app.state2.FilmList, which
 * holds the list).
 */
package Y;

public class r<T> extends app.state2.FilmList<T> {
}
