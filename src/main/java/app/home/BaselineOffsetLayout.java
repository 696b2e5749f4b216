/*
 * Measures a text child and reports a box whose bottom is the child's first baseline and whose top
 * is a share of the text size above that, so space outside this band is left out of the reported
 * size.
 */
package app.home;

import app.garden.funcs.SuspendFunction3;
import app.state2.DispatchFunction;
import collections.EmptyMap;
import app.units.SizeLimits;
import maths.Rounding;
import x0.J_2;
import x0.M_2;
import x0.X_2;
import x0.c_2;

public final class BaselineOffsetLayout implements SuspendFunction3 {
    public final long textSize;

    public BaselineOffsetLayout(long j) {
        this.textSize = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        M_2 measureScope = (M_2) obj;
        J_2 measurable = (J_2) obj2;
        SizeLimits constraints = (SizeLimits) obj3;
        X_2 placeable = measurable.e(constraints.value);
        int baseline = placeable.V(c_2.a);
        Integer found = baseline;
        // Integer.MIN_VALUE means the child has no baseline, so its full height becomes the
        // bottom.
        if (baseline == Integer.MIN_VALUE) {
            found = null;
        }
        int bottom;
        if (found != null) {
            bottom = found;
        } else {
            bottom = placeable.j_3;
        }
        // the laid-out height reaches 0.727 of the text size above the baseline
        int top = Rounding.roundToInt(bottom - measureScope.roundToPx(this.textSize) * 0.727F);
        // Example: baseline 40 px and text size 20 px give 40 - 14.54, rounded to 25, so the
        // height is 15. A negative top is clamped, so the height never exceeds the bottom.
        if (top < 0) {
            top = 0;
        }
        int width = placeable.i;
        DispatchFunction placement = new DispatchFunction(placeable, top, 2);
        return measureScope.layout(width, bottom - top, EmptyMap.INSTANCE, placement);
    }
}
