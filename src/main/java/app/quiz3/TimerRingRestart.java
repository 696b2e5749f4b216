/*
 * Restart lambda of RewardScreens.TimerRing: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class TimerRingRestart implements W3.e_2 {
    public final int changed;
    public final long remainingSeconds;
    public final long totalSeconds;

    public TimerRingRestart(int changed, long remainingSeconds, long totalSeconds) {
        this.changed = changed;
        this.remainingSeconds = remainingSeconds;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        RewardScreens.TimerRing(remainingSeconds, totalSeconds, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
