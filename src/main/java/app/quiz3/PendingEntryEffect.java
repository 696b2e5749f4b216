/*
 * The home intro's pending-entry effect (kind 1), keyed on the guard phase, the session activity
 * and whether a study round runs: a study app waiting for its start screen stays pending only while
 * the guard enforces, no session is active and no round runs; otherwise it is dropped.
 */
package app.quiz3;

import app.policy.ActiveState;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;

public final class PendingEntryEffect extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final PolicyUiState state;
    public final O.a0_2 pendingEntry;
    public final boolean roundRunning;

    public PendingEntryEffect(int kind, M3.c_2 continuation, PolicyUiState state, O.a0_2 pendingEntry, boolean roundRunning) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.pendingEntry = pendingEntry;
        this.roundRunning = roundRunning;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PendingEntryEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new PendingEntryEffect(kind, continuation, state, pendingEntry, roundRunning);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (state.guardState != GuardPhase.ENFORCING || state.sessionState == ActiveState.ACTIVE || roundRunning) {
            pendingEntry.setValue(null);
        }
        return H3.n_2.a;
    }
}
