/*
 * Restarts PinScreenKt.KeyButton with the arguments, changed flags and defaults of the call it
 * replaces.
 */
package app.quiz3;

/**
 * Captures one PinScreenKt.KeyButton call (label, focus and disabled flags, width and click
 * callback) so f can issue it again with a new composer.
 */
public final class KeyButtonRestart implements W3.e_2 {
    public final String label;
    public final boolean focused;
    public final float width;
    public final boolean disabled;
    public final W3.a_2 onClick;
    public final int changed;
    /**
     * Passed to KeyButton untouched, unlike changed, which f ORs with 1 (2 becomes 3).
     */
    public final int defaults;

    public KeyButtonRestart(String label, boolean focused, float width, boolean disabled, W3.a_2 onClick, int changed, int defaults) {
        this.label = label;
        this.focused = focused;
        this.width = width;
        this.disabled = disabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // The composer is cast to O.s_2 and the second argument of f is not used.
        PinScreenKt.KeyButton(label, focused, width, disabled, onClick, (O.s_2) composer, O.b_2.I(changed | 1), defaults);
        return H3.n_2.a;
    }
}
