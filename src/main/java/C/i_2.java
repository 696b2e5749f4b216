/*
 * Restart of the reward screens' exit confirmation (kind 12): runs RewardScreens.ExitConfirmDialog
 * again with its two callbacks and the changed flags forced to include bit 0.
 */
package C;

public final class i_2 implements W3.e_2 {
    public final W3.a_2 onDismiss;
    public final W3.a_2 onExit;
    public final int changed;

    public i_2(W3.a_2 onDismiss, W3.a_2 onExit, int changed, int kind) {
        this.onDismiss = onDismiss;
        this.onExit = onExit;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        app.quiz3.RewardScreens.ExitConfirmDialog(onDismiss, onExit, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
