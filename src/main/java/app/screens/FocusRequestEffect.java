/*
 * The effect that gives a screen's first control focus once the screen is shown (kinds 13 and 14,
 * one per reward screen; kind 4, the kids lock panel's unlock button, only while it is not busy).
 */
package app.screens;

public final class FocusRequestEffect extends O3.i_2 implements W3.e_2 {
    public final f0.s_2 requester;
    public final int kind;
    public final boolean busy;

    public FocusRequestEffect(f0.s_2 requester, M3.c_2 continuation, int kind) {
        this(false, requester, continuation, kind);
    }

    public FocusRequestEffect(boolean busy, f0.s_2 requester, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.busy = busy;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FocusRequestEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new FocusRequestEffect(busy, requester, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (busy) {
            return H3.n_2.a;
        }
        try {
            requester.requestFocus();
        } catch (RuntimeException ignored) {
            // the control is not on screen yet
        }
        return H3.n_2.a;
    }
}
