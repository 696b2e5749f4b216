/*
 * Effects of the study round screen. Kind 15, keyed on whether the round has finished: a new state
 * of the round clears the message left from the previous one. Kind 16: the exit confirmation takes
 * focus once it is shown.
 */
package app.effects;

public final class RoundStateEffect extends O3.i_2 implements W3.e_2 {
    public final Object round;
    public final O.a0_2 message;
    public final f0.s_2 focus;
    public final int kind;

    public RoundStateEffect(Object round, O.a0_2 message, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.round = round;
        this.message = message;
        this.focus = null;
        this.kind = kind;
    }

    public RoundStateEffect(f0.s_2 focus, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.round = null;
        this.message = null;
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((RoundStateEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return kind == 15 ? new RoundStateEffect(round, message, continuation, kind)
                : new RoundStateEffect(focus, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (kind == 15) {
            message.setValue(null);
        } else {
            try {
                focus.requestFocus();
            } catch (RuntimeException ignored) {
                // the dialog is not on screen yet
            }
        }
        return H3.n_2.a;
    }
}
