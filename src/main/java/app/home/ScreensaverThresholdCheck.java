/*
 * A zero-argument boolean callback whose mode decides how source is cast: mode 0 reads an m.c_2
 * directly, and other modes read the progress field of an ItemState.
 */
package app.home;

import app.drag.child.ItemState;

// True when enabled and the tracked progress has reached 62% of the threshold.
public final class ScreensaverThresholdCheck implements W3.a_2 {
    public final int mode;
    public final boolean enabled;
    public final Object source;
    public final float threshold;

    public ScreensaverThresholdCheck(boolean z, Object obj, float f, int i) {
        this.mode = i;
        this.enabled = z;
        this.source = obj;
        this.threshold = f;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                m.c_2 animatable = (m.c_2) this.source;
                // The comparison is inclusive: with threshold 100, a value of 62 gives true and
                // 61.9 gives false. When disabled, the result is false without reading the value.
                return this.enabled && ((Number) animatable.e()).floatValue() >= this.threshold * 0.62f;
            }
            default: {
                ItemState itemState = (ItemState) this.source;
                return this.enabled && ((Number) itemState.scroll.e()).floatValue() >= this.threshold * 0.62f;
            }
        }
    }
}
