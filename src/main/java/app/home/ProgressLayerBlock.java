/*
 * The graphics-layer block of FadeModifier on the clock's time text: as the home scrolls, the fade
 * offset read from progress (0 by default) fades the text out over its own height, so it is gone
 * once the offset reaches that height. The font size, seconds tint, seconds offset and layout state
 * that the clock passes along are not needed here.
 */
package app.home;

import app.garden.funcs.SuspendFunction1;
import runtime.MutableState;

public final class ProgressLayerBlock implements SuspendFunction1 {
    public final W3.a_2 progress;

    public ProgressLayerBlock(W3.a_2 progress, long fontSize, long secondsTint, float secondsOffset, MutableState layoutState) {
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object scope) {
        h0.N_2 layer = (h0.N_2) scope;
        float offset = ((Number) this.progress.b()).floatValue();
        float height = Float.intBitsToFloat((int) (layer.z & 0xFFFFFFFFL));
        if (height > 0f) {
            layer.alpha *= Math.max(0f, Math.min(1f, 1f - offset / height));
        }
        return H3.n_2.a;
    }
}
