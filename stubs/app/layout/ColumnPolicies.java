/*
 * Stand-in for ColumnKt.columnMeasurePolicy under another name the date card uses (see u.p_2).
 */
package app.layout;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy create(u.f_2 arrangement, a0.f_2 alignment, O.Composer composer, int changed) {
        return ColumnUtils.measurePolicy(arrangement, alignment, composer, changed);
    }
}
