/*
 * Adapts GuardStatus into a three-argument composable callback that takes a color, a composer
 * and change flags. The two shared instances differ only in their variant, and both branches run
 * the same steps, so PRIMARY and SECONDARY draw the same way.
 */
package app.quiz3;

public final class TransitionBlock implements W3.f_2 {
    public static final TransitionBlock PRIMARY = new TransitionBlock(0);
    public static final TransitionBlock SECONDARY = new TransitionBlock(1);
    public final int variant;

    public TransitionBlock(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object e(Object colorArg, Object composerArg, Object changedArg) {
        O.s_2 composer;
        int changed;
        int changed2;
        switch (this.variant) {
            case 0:
                long color = ((h0.t_2) colorArg).a_3;
                O.s_2 composer2 = (O.s_2) composerArg;
                int changedValue = ((Number) changedArg).intValue();
                // When the color bits (mask 6) are still zero, they are filled in from
                // composer.f(color): 4 if it returns true, 2 otherwise. An incoming value of 0
                // therefore becomes 4 or 2, while 4 passes through unchanged.
                if ((changedValue & 6) == 0) {
                    changed = changedValue | (composer2.f(color) ? 4 : 2);
                } else {
                    changed = changedValue;
                }
                // T's second argument is false only when (changed & 19) equals 18, for example 16
                // | 2. In that case T may cause W to run instead of drawing.
                if (!composer2.T(changed & 1, (changed & 19) != 18)) {
                    composer2.W();
                    composer = composer2;
                } else {
                    composer = composer2;
                    // Only the color's bits (mask 14) are forwarded to GuardStatus.
                    GuardStatusKt.GuardStatus(color, composer, changed & 14);
                }
                return H3.n_2.a;
            default:
                long color2 = ((h0.t_2) colorArg).a_3;
                O.s_2 composer3 = (O.s_2) composerArg;
                int changedValue2 = ((Number) changedArg).intValue();
                if ((changedValue2 & 6) == 0) {
                    changed2 = changedValue2 | (composer3.f(color2) ? 4 : 2);
                } else {
                    changed2 = changedValue2;
                }
                if (!composer3.T(changed2 & 1, (changed2 & 19) != 18)) {
                    composer3.W();
                } else {
                    GuardStatusKt.GuardStatus(color2, composer3, changed2 & 14);
                }
                return H3.n_2.a;
        }
    }
}
