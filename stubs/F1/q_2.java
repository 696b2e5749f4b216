/*
 * Stand-in for media3's MediaPeriodQueueTracker under its minified name: a the shared period, b
 * the queue of period ids, d the current player period, e the playing one, f the reading one.
 */
package F1;

public final class q_2 {
    public Object a = new y1.N_2();
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    /** The period the player is in: the playing one, else the first queued. */
    public static O1.A_2 d(y1.L_2 player, p3.G_2 queue, O1.A_2 playing, y1.N_2 period) {
        if (playing != null) {
            return playing;
        }
        return queue != null && !queue.isEmpty() ? (O1.A_2) queue.get(0) : null;
    }

    /** Is told the player's new timeline (the stand-in keeps none). */
    public void k(y1.P_2 timeline) {
    }
}
