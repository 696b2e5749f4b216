/*
 * Stand-in for Compose animation-core top-level functions under their minified name: tween,
 * spring, Animatable(float), the infinite transition (which holds its initial value here).
 */
package m;

public final class d_2 {
    /** Offset.VectorConverter */
    public static final Object o = new Object();

    /** tween(durationMillis, delayMillis, easing) with defaults in mask */
    public static k0_2 n(int duration, int mask, Object easing) {
        return new k0_2(duration, 0, easing);
    }

    /** spring(dampingRatio, stiffness, threshold) */
    public static SpringSpec m(float dampingRatio, float stiffness, Object threshold, int mask) {
        return new SpringSpec(dampingRatio, stiffness);
    }

    /** Animatable(initialValue) */
    public static c_2 a(float initial) {
        return new c_2(initial, null, null, 0);
    }

    /** rememberInfiniteTransition(label) */
    public static E_2 k(String label, O.Composer composer) {
        Object slot = composer.Q();
        if (slot instanceof E_2) {
            return (E_2) slot;
        }
        E_2 t = new E_2(label);
        composer.m0(t);
        return t;
    }

    /** InfiniteTransition.animateFloat(initial, target, spec, label): stays at initial */
    public static C_2 e(E_2 transition, float initial, float target, Object spec, String label, O.Composer composer,
            int changed) {
        Object slot = composer.Q();
        if (slot instanceof C_2) {
            return (C_2) slot;
        }
        C_2 state = new C_2(initial);
        composer.m0(state);
        return state;
    }

    /**
     * doAnimationFrameWithScale(scope, frameTime, durationScale, animation, state, block): the
     * stand-in's animations jump to their target and no frame hands out a scope, so there is no
     * frame to advance.
     */
    public static void i(i_2 scope, long frameTime, float durationScale, Object animation, Object state, Object block) {
    }
}
