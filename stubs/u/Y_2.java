/*
 * Stand-in for RowKt.rowMeasurePolicy under its minified name.
 */
package u;

public final class Y_2 {
    public static Z_2 a(f_2 arrangement, a0.g_2 verticalAlignment, O.Composer composer, int changed) {
        return new Z_2(arrangement, verticalAlignment == null ? android.view.Gravity.TOP : verticalAlignment.gravity);
    }
}
