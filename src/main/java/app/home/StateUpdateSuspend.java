/*
 * The home intro's exchange-mode effect: entering the fruit exchange drops the detail section's
 * two media suppression flags and the pending study entry, so the exchange card starts clean.
 */
package app.home;

public final class StateUpdateSuspend extends O3.i_2 implements W3.e_2 {
    public final boolean exchange;
    public final O.a0_2 videoOff;
    public final O.a0_2 audioOff;
    public final O.a0_2 pendingEntry;

    public StateUpdateSuspend(boolean exchange, O.a0_2 videoOff, O.a0_2 audioOff, O.a0_2 pendingEntry, M3.c_2 continuation) {
        super(2, continuation);
        this.exchange = exchange;
        this.videoOff = videoOff;
        this.audioOff = audioOff;
        this.pendingEntry = pendingEntry;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((StateUpdateSuspend) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new StateUpdateSuspend(exchange, videoOff, audioOff, pendingEntry, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (exchange) {
            videoOff.setValue(Boolean.FALSE);
            audioOff.setValue(Boolean.FALSE);
            pendingEntry.setValue(null);
        }
        return H3.n_2.a;
    }
}
