/*
 * Stand-in for ColumnKt.columnMeasurePolicy under the name some files use (see u.p_2).
 */
package app.layout;

public final class BoxMeasure {
    public static LayoutMeasurePolicy measurePolicy(u.f_2 arrangement, a0.f_2 alignment, O.Composer composer, int changed) {
        // Builds a new policy each call; Compose remembers it across recompositions.
        return new LayoutMeasurePolicy(arrangement, alignment == null ? android.view.Gravity.START : alignment.gravity);
    }

    public static LayoutMeasurePolicy boxPolicy(u.f_2 arrangement, a0.f_2 alignment, O.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static LayoutMeasurePolicy policy(u.f_2 arrangement, a0.f_2 alignment, O.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
