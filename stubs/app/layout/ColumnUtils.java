/*
 * Stand-in for ColumnKt.columnMeasurePolicy under another name some files use (see u.p_2).
 */
package app.layout;

public final class ColumnUtils {
    private ColumnUtils() {
    }

    public static ColumnPolicy measurePolicy(u.f_2 arrangement, a0.f_2 alignment, O.Composer composer, int changed) {
        return new ColumnPolicy(arrangement, alignment == null ? android.view.Gravity.START : alignment.gravity);
    }
}
