/*
 * Stand-in for RowKt.rowMeasurePolicy under the name the PIN screens import (see u.Y_2).
 */
package layouts;

public final class RowKt {
    public static RowMeasurePolicy rowMeasurePolicy(u.f_2 arrangement, a0.g_2 verticalAlignment, O.Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, verticalAlignment == null ? android.view.Gravity.TOP : verticalAlignment.gravity);
    }
}
