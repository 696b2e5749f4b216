/*
 * Stand-in for ColumnKt.columnMeasurePolicy under the name the PIN screens import (see u.p_2).
 */
package layouts;

public final class ColumnKt {
    public static ColumnMeasurePolicy columnMeasurePolicy(u.f_2 arrangement, a0.f_2 horizontalAlignment, O.Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, horizontalAlignment == null ? android.view.Gravity.START : horizontalAlignment.gravity);
    }
}
