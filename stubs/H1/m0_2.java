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

    /** From the playlist's holder snapshots (one timeline each); the shuffle order is not used. */
    public m0_2(java.util.List<G_2> holders, O1.b0_2 shuffleOrder) {
        this(timelines(holders));
    }

    private static y1.P_2[] timelines(java.util.List<G_2> holders) {
        y1.P_2[] result = new y1.P_2[holders.size()];
        for (int k = 0; k < result.length; k++) {
            result[k] = holders.get(k).b;
        }
        return result;
    }
}
