/*
 * The graphics-layer block of FadeModifier on the clock's time text: as the home scrolls, the fade
 * offset read from progress (0 by default) fades the text out over its own height, so it is gone
 * once the offset reaches that height. The font size, seconds tint and seconds offset come along
 * from the clock, and layoutState holds the text's last layout coordinates.
 */
package app.home;

import app.garden.funcs.SuspendFunction1;
import runtime.MutableState;

public final class ProgressLayerBlock implements SuspendFunction1 {
    public final W3.a_2 progress;
    public final long fontSize;
    public final long secondsTint;
    public final float secondsOffset;
    public final MutableState layoutState;

    public ProgressLayerBlock(W3.a_2 progress, long fontSize, long secondsTint, float secondsOffset, MutableState layoutState) {
        this.progress = progress;
        this.fontSize = fontSize;
        this.secondsTint = secondsTint;
        this.secondsOffset = secondsOffset;
        this.layoutState = layoutState;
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
