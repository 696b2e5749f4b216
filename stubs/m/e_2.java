/*
 * Stand-in for animateFloatAsState under its minified name: the state jumps to the target.
 */
package m;

public final class e_2 {
    public static O.Q0_2 b(float target, Object spec, String label, O.Composer composer, int changed) {
        Object slot = composer.Q();
        O.a0_2 state;
        if (slot instanceof O.a0_2) {
            state = (O.a0_2) slot;
        } else {
            state = O.b_2.x(target);
            composer.m0(state);
        }
        if (!Float.valueOf(target).equals(state.getValue())) {
            state.setValue(target);
        }
        return state;
    }
}
