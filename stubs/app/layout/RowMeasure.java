/*
 * Stand-in for RowKt.rowMeasurePolicy under the name some files use (see u.Y_2).
 */
package app.layout;

public final class RowMeasure {
    public static RowMeasurePolicy measurePolicy(u.f_2 arrangement, a0.g_2 alignment, O.Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment == null ? android.view.Gravity.TOP : alignment.gravity);
    }
}
