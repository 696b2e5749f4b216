/*
 * Stand-in for RowKt.rowMeasurePolicy under another name the date card uses (see RowMeasure).
 */
package app.layout;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy create(u.f_2 arrangement, a0.g_2 alignment, O.Composer composer, int changed) {
        return new RowPolicy(arrangement, alignment == null ? android.view.Gravity.TOP : alignment.gravity);
    }
}
