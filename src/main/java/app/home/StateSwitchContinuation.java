/*
 * The effect of ClockWidgetKt.drawLayers keyed on the ambient picture: a new picture becomes the
 * current one and the one shown so far the previous one, and the cross-fade between them runs from
 * 0 to 1 (the Compose stand-in jumps it to its target), after which the previous one is let go. The
 * scroll and fade providers stay with the drawer (CanvasOverlayDrawer2); the switch does not wait
 * on them.
 */
package app.home;

public final class StateSwitchContinuation implements W3.e_2 {
    public final h0.g_2 ambient;
    public final m.c_2 crossfade;
    public final O.a0_2 ambientState;
    public final O.a0_2 previousState;

    public StateSwitchContinuation(h0.g_2 ambient, m.c_2 crossfade, O.a0_2 ambientState, W3.a_2 scrollOffset,
            float maxOffset, boolean hidden, W3.a_2 fadeProgress, W3.a_2 revealSource, W3.a_2 extraOffset,
            O.a0_2 previousState, M3.c_2 continuation) {
        this.ambient = ambient;
        this.crossfade = crossfade;
        this.ambientState = ambientState;
        this.previousState = previousState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        Object shown = ambientState.getValue();
        if (shown != ambient) {
            previousState.setValue(shown);
            ambientState.setValue(ambient);
            crossfade.jump(0.0F);
            crossfade.jump(1.0F);
            previousState.setValue(null);
        }
        return H3.n_2.a;
    }
}
