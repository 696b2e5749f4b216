/*
 * Stand-in for RowKt.rowMeasurePolicy under the name the item grid uses for its rows (see
 * RowMeasure): the arrangement spaces the items, the vertical part of the alignment places them.
 */
package app.layout;

public final class MeasurePolicyFactory {
    public static RowMeasurePolicy columnPolicy(u.f_2 arrangement, a0.h_2 alignment, O.Composer composer, int changed) {
        int gravity = alignment == null ? android.view.Gravity.TOP : alignment.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        return new RowMeasurePolicy(arrangement, gravity);
    }
}
