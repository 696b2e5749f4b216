/*
 * Maps lifecycle events to calls on the runner held in $runnerRef, read fresh for each event.
 * Ordinal 4 calls f on it. Ordinal 1 calls g only when $keepPlayingOnBackground is false and the
 * pending-background-pause holder reads false. Every other event does nothing, and a null runner
 * is skipped.
 */
package app.quiz3;

public final class LifecycleStateObserver implements androidx.lifecycle.s_2 {
    public final boolean $keepPlayingOnBackground;
    public final O.a0_2 $runnerRef;
    public final O.a0_2 $pendingBackgroundPauseRef;

    public LifecycleStateObserver(boolean $keepPlayingOnBackground, O.a0_2 $runnerRef, O.a0_2 $pendingBackgroundPauseRef) {
        this.$keepPlayingOnBackground = $keepPlayingOnBackground;
        this.$runnerRef = $runnerRef;
        this.$pendingBackgroundPauseRef = $pendingBackgroundPauseRef;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 source, androidx.lifecycle.n_2 event) {
        // ordinal 1 is ON_START, ordinal 4 is ON_STOP
        int i = event.ordinal();
        O.Q0_2 mutableState = this.$runnerRef;
        if (i != 1) {
            if (i == 4) {
                // The runner is cast to H1.t_2 and then to Z.a_2, so a held object that is not a
                // Z.a_2 throws ClassCastException.
                H1.t_2 runner = (H1.t_2) mutableState.getValue();
                if (runner != null) {
                    ((Z.a_2) runner).f();
                }
            }
        } else if (!this.$keepPlayingOnBackground && !(Boolean) this.$pendingBackgroundPauseRef.getValue()) {
            H1.t_2 runner = (H1.t_2) mutableState.getValue();
            if (runner != null) {
                ((Z.a_2) runner).g();
            }
        }
    }
}
