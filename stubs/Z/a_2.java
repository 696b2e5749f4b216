/*
 * Stand-in for media3's BasePlayer under its minified name: the calls the app makes on a player
 * it holds as a BasePlayer. c is getCurrentMediaItem, e isPlaying, f pause, g play. The player
 * stand-in (H1.H_2) is one.
 */
package Z;

public interface a_2 {
    y1.y_2 c();

    boolean e();

    void f();

    void g();
}
