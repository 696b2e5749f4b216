/*
 * Evaluates one of two boolean conditions chosen by kind. Kind 0 reports whether the target's e()
 * value exceeds half the threshold, so with a threshold of 200 a value of 101 passes. Any other
 * kind reports whether a named item with positive width has its offset plus velocity, shifted by
 * the animated y, lying outside its bounds grown by the threshold.
 */
package app.home;

import app.drag.child.ItemState;

public final class ScrollThresholdCheck implements W3.a_2 {
    public final int $kind;
    public final Object $target;
    public final float $threshold;

    public ScrollThresholdCheck(Object obj, float threshold, int kind) {
        this.$kind = kind;
        this.$target = obj;
        this.$threshold = threshold;
    }

    @Override
    public final Object b() {
        switch (this.$kind) {
            case 0:
                return Boolean.valueOf(((Number) ((m.c_2) this.$target).e()).floatValue() > this.$threshold / 2);
            default:
                ItemState itemState = (ItemState) this.$target;
                g0.c_2 bounds = (g0.c_2) itemState.pickedBounds.getValue();
                boolean outside;
                // A null name or bounds of zero or negative width count as inside, so no result is
                // reported until real bounds exist.
                if (((String) itemState.dragKeyState.getValue()) != null && !(bounds.c - bounds.a <= 0.0F)) {
                    g0.c_2 inflated = bounds.f(this.$threshold);
                    long position = g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset());
                    float floatValue = ((Number) itemState.scroll.e()).floatValue();
                    // shift the position up by the animated y offset
                    outside = !inflated.a(g0.b_2.e(position,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(floatValue) & 0xffffffffL));
                } else {
                    outside = false;
                }
                return Boolean.valueOf(outside);
        }
    }
}
