/*
 * Stand-in for ColumnKt.columnMeasurePolicy under its minified name.
 */
package u;

public final class p_2 {
    public static r a(f_2 arrangement, a0.f_2 horizontalAlignment, O.Composer composer, int changed) {
        return new r(arrangement, horizontalAlignment == null ? android.view.Gravity.START : horizontalAlignment.gravity);
    }
}
