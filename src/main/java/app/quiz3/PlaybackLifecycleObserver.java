/*
 * Drives up to two players from lifecycle events. It reads the players and every gating flag from
 * shared state holders when the event arrives, not when it is built. On the event with ordinal 1
 * it calls g on the primary player unless playback is blocked, suppressed, finished or held. The
 * secondary player also needs to be enabled and not paused. On ordinal 4 it calls f on both
 * players with no gating at all. Every other event is ignored.
 */
package app.quiz3;

public final class PlaybackLifecycleObserver implements androidx.lifecycle.s_2 {
    public final boolean suppressed;
    public final O.a0_2 primaryPlayerState;
    public final O.a0_2 secondaryPlayerState;
    public final O.a0_2 blockedState;
    public final O.a0_2 finishedState;
    public final O.a0_2 heldState;
    public final O.a0_2 secondaryEnabledState;
    public final O.a0_2 secondaryPausedState;

    public PlaybackLifecycleObserver(O.a0_2 primaryPlayerState, O.a0_2 secondaryPlayerState, O.a0_2 blockedState, O.a0_2 finishedState, O.a0_2 heldState, O.a0_2 secondaryEnabledState, O.a0_2 secondaryPausedState, boolean suppressed) {
        this.suppressed = suppressed;
        this.primaryPlayerState = primaryPlayerState;
        this.secondaryPlayerState = secondaryPlayerState;
        this.blockedState = blockedState;
        this.finishedState = finishedState;
        this.heldState = heldState;
        this.secondaryEnabledState = secondaryEnabledState;
        this.secondaryPausedState = secondaryPausedState;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        int ordinal = event.ordinal();
        O.Q0_2 state = this.primaryPlayerState;
        O.Q0_2 state2 = this.secondaryPlayerState;
        switch (ordinal) {
            case 1:
                // Blocked, finished and the fixed suppressed flag gate both players together. Held
                // is checked again for each player separately.
                if (!((Boolean) this.blockedState.getValue()).booleanValue() && !this.suppressed && !((Boolean) this.finishedState.getValue()).booleanValue()) {
                    O.Q0_2 held = this.heldState;
                    if (!((Boolean) held.getValue()).booleanValue()) {
                        H1.t_2 player = (H1.t_2) state.getValue();
                        // An empty holder, meaning a null player, is skipped without error in
                        // every branch.
                        if (player != null) {
                            ((Z.a_2) player).g();
                        }
                    }
                    if (((Boolean) this.secondaryEnabledState.getValue()).booleanValue() && !((Boolean) this.secondaryPausedState.getValue()).booleanValue() && !((Boolean) held.getValue()).booleanValue()) {
                        H1.t_2 player2 = (H1.t_2) state2.getValue();
                        if (player2 != null) {
                            ((Z.a_2) player2).g();
                            // This return only skips the break; nothing else would run after it.
                            return;
                        }
                    }
                }
                break;
            case 4:
                // Ordinal 4 ignores blocked, held and paused, so f reaches both players whenever
                // they exist.
                H1.t_2 player3 = (H1.t_2) state.getValue();
                if (player3 != null) {
                    ((Z.a_2) player3).f();
                }
                H1.t_2 player4 = (H1.t_2) state2.getValue();
                if (player4 != null) {
                    ((Z.a_2) player4).f();
                }
                break;
            default:
                break;
        }
    }
}
