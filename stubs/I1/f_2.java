/*
 * Stand-in for media3's DefaultAnalyticsCollector under its minified name: d tracks the media
 * period queue, g is the player; K and H make the event time for the playing or a given period,
 * and L sends an event with its time to the listeners (the stand-in has none).
 */
package I1;

public class f_2 {
    public final F1.q_2 d = new F1.q_2();
    public y1.L_2 g;

    public Object K() {
        return H((O1.A_2) d.e);
    }

    public Object H(O1.A_2 periodId) {
        return new Object[] {periodId, android.os.SystemClock.elapsedRealtime()};
    }

    public void L(Object eventTime, int event, d_2 payload) {
    }
}
