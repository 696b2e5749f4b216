/*
 * Whether motion is reduced (see app.theme.MotionLocals).
 */
package theme;

public final class AppLocals {
    public static final O.B_2 LocalReduceMotion = app.theme.MotionLocals.reducedMotion;

    private AppLocals() {
    }
}
