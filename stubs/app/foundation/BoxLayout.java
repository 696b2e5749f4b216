/*
 * Stand-in for BoxKt under the invented name the home popup uses: an empty Box (see u.l_2.a) and
 * Box's measure policy (see u.l_2.d).
 */
package app.foundation;

public final class BoxLayout {
    public static void box(a0.Modifier modifier, O.Composer composer, int changed) {
        u.l_2.a(modifier, composer, changed);
    }

    public static x0.K_2 measurePolicy(app.ui.BoxAlignment alignment, boolean propagateMinConstraints) {
        return u.l_2.d((a0.h_2) alignment, propagateMinConstraints);
    }
}
