/*
 * Stand-in for media3's PlaybackInfo under its minified name: a the timeline, b the playing period
 * id, d the requested content position, s the position in the period (ms), e the playback state.
 */
package H1;

public final class g0_2 {
    public final y1.P_2 a;
    public final O1.A_2 b;
    public final long d;
    public final long s;
    public int e = 1;

    public g0_2(y1.P_2 a, O1.A_2 b, long d, long s) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.s = s;
    }
}
