/*
 * Stand-in for media3's ExoPlayerImplInternal under its minified name: p is the handler of the
 * playback thread. The stand-in player does its work itself, so messages sent here (20 remove
 * media sources ...) need no answer.
 */
package H1;

public final class O_2 {
    public final B1.E_2 p = new B1.E_2(new android.os.Handler(android.os.Looper.getMainLooper()));
}
