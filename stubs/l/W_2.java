/*
 * Stand-in for animateColorAsState under its minified name: the state holds the target colour.
 */
package l;

public final class W_2 {
    public static O.Q0_2 a(long target, Object spec, String label, O.Composer composer) {
        Object slot = composer.Q();
        O.a0_2 state;
        if (slot instanceof O.a0_2) {
            state = (O.a0_2) slot;
        } else {
            state = O.b_2.x(new h0.t_2(target));
            composer.m0(state);
        }
        h0.t_2 color = new h0.t_2(target);
        if (!color.equals(state.getValue())) {
            state.setValue(color);
        }
        return state;
    }
}
