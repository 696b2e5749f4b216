/*
 * Helpers of the reward screens: focusLinks ties a control to the control above it (previous) and
 * the one below it (next), for its focusProperties.
 */
package app.quiz3;

public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** The focus links of a control; mask bit 4 leaves the third neighbour unset. */
    public static final O.e_2 focusLinks(f0.s_2 previous, f0.s_2 next, f0.s_2 other, int mask) {
        return new O.e_2(previous, next, (mask & 4) != 0 ? null : other, 4);
    }
}
