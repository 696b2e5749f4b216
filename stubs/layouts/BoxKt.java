/*
 * Stand-in for BoxKt.maybeCachedBoxMeasurePolicy under the name the PIN screens import (see u.l_2).
 */
package layouts;

public final class BoxKt {
    public static x0.K_2 boxMeasurePolicy(a0.h_2 alignment, boolean propagateMinConstraints) {
        return u.l_2.d(alignment, propagateMinConstraints);
    }
}
