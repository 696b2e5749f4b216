/*
 * Keyed on whether a pressable is pressed: reports each change of its pressed state to
 * onPressedChange.
 */
package app.effects;

import app.backdrop.GlassToggleState;

/**
 * f hands the completion to k to make a fresh copy and runs that copy's p. The copy reads
 * state.isPressed() once and passes the result to onPressedChange.
 */
public final class PressEffect extends O3.i_2 implements W3.e_2 {
    public final GlassToggleState state;
    public final W3.c_2 onPressedChange;

    public PressEffect(GlassToggleState state, W3.c_2 onPressedChange, M3.c_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.onPressedChange = onPressedChange;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PressEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        // The copy keeps the same state and callback; only the continuation changes.
        return new PressEffect(state, onPressedChange, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        // The pressed flag is read here, when p runs, so it is never taken from when the block was
        // built.
        onPressedChange.a(state.isPressed());
        return H3.n_2.a;
    }
}
