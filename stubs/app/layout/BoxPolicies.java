/*
 * Stand-in for BoxKt's box measure policy under another name the date card uses (see u.l_2).
 */
package app.layout;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static x0.K_2 create(a0.h_2 alignment, boolean propagateMinConstraints) {
        return u.l_2.d(alignment, propagateMinConstraints);
    }
}
