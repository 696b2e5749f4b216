/*
 * Stand-in for Compose's animateFloatAsState under the invented name the home popup uses: the
 * state jumps to the target (see m.e_2.b).
 */
package app.motion;

public final class AnimateState {
    public static O.Q0_2 animateFloat(float target, Object spec, String label, O.Composer composer, int changed) {
        return m.e_2.b(target, spec, label, composer, changed);
    }
}
