/*
 * Stand-in for media3's PlaylistTimeline under its minified name: h holds one timeline per item.
 */
package H1;

public final class m0_2 extends y1.P_2 {
    public final y1.P_2[] h;

    public m0_2(y1.P_2[] h) {
        super(h.length);
        this.h = h;
    }
}
