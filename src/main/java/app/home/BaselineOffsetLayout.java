/*
 * Measures a text child and reports a box whose bottom is the child's first baseline and whose top
 * is a share of the text size above that, so space outside this band is left out of the reported
 * size.
 */
package app.home;

import app.garden.funcs.SuspendFunction3;
import app.state2.DispatchFunction;
import collections.EmptyMap;
import layout.AlignmentLines;
import layout.Measurable;
import layout.MeasureScope;
import layout.Placeable;
import maths.Rounding;
import units.Constraints;

public final class BaselineOffsetLayout implements SuspendFunction3 {
    public final long textSize;

    public BaselineOffsetLayout(long j) {
        this.textSize = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        Placeable placeable = measurable.measure(constraints.value);
        int baseline = placeable.get(AlignmentLines.firstBaseline);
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
            bottom = placeable.height;
        }
        // the laid-out height reaches 0.727 of the text size above the baseline
        int top = Rounding.roundToInt(bottom - measureScope.roundToPx(this.textSize) * 0.727F);
        // Example: baseline 40 px and text size 20 px give 40 - 14.54, rounded to 25, so the
        // height is 15. A negative top is clamped, so the height never exceeds the bottom.
        if (top < 0) {
            top = 0;
        }
        int width = placeable.width;
        DispatchFunction placement = new DispatchFunction(placeable, top, 2);
        return measureScope.layout(width, bottom - top, EmptyMap.INSTANCE, placement);
    }
}
