/*
 * Whether motion is reduced (animations skipped); off unless provided.
 */
package app.theme;

public final class MotionLocals {
    public static final O.B_2 reducedMotion = new O.B_2((W3.a_2) () -> Boolean.FALSE);

    private MotionLocals() {
    }

    public static O.B_2 getReducedMotion() {
        return reducedMotion;
    }
}
