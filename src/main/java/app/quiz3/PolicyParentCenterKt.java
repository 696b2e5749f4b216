/*
 * Small pieces of the parent centre that its screens share: the fraction of a countdown left, for
 * the guard's status ring, and the typing of one PIN character on the centre's unlock pad, which
 * runs the same step as PolicyTypeHandler's inline path (append while not verifying or blocked, and
 * submit through PinSubmitTask at six digits).
 */
package app.quiz3;

public final class PolicyParentCenterKt {
    private PolicyParentCenterKt() {
    }

    /** remaining / total kept in 0..1; 0 when there is no total. */
    public static final float progressFraction(long remaining, long total) {
        if (total <= 0L) {
            return 0.0F;
        }
        return Math.max(0.0F, Math.min(1.0F, (float) remaining / (float) total));
    }

    public static final void typePin(O.a0_2 verifying, O.a0_2 blocked, O.a0_2 pin, O.a0_2 error, h4.x_2 scope,
            O.a0_2 successState, O.a0_2 attemptsState, char typed) {
        new PolicyTypeHandler(verifying, blocked, pin, error, scope, successState, attemptsState, 0).a(typed);
    }
}
