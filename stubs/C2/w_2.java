/*
 * Stand-in for media3's PlaybackInfoUpdate under its minified name: b operations acknowledged, c
 * whether a position discontinuity came with it, d its reason, e the new playback info (H1.g0_2).
 */
package C2;

public final class w_2 {
    public int b;
    public boolean c;
    public int d;
    public Object e;
}
