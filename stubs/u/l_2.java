/*
 * Stand-in for BoxKt under its minified name: Box's measure policy and the empty Box.
 */
package u;

public final class l_2 {
    /** maybeCachedBoxMeasurePolicy */
    public static x0.K_2 d(a0.h_2 alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content */
    public static void a(a0.Modifier modifier, O.Composer composer, int changed) {
        composer.leaf(0x626f78, android.widget.FrameLayout::new, v -> {
        }, modifier);
    }
}
