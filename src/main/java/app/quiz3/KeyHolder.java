/*
 * Restart lambda of ClockPanelKt.Keypad: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class KeyHolder implements W3.e_2 {
    public final W3.c_2 onDigit;
    public final W3.a_2 onErase;
    public final f0.s_2 firstKeyFocus;
    public final String label;
    public final K0.P_2 labelStyle;
    public final W3.a_2 onDelete;
    public final int changed;

    public KeyHolder(W3.c_2 onDigit, W3.a_2 onErase, f0.s_2 firstKeyFocus, String label, K0.P_2 labelStyle, W3.a_2 onDelete, int changed) {
        this.onDigit = onDigit;
        this.onErase = onErase;
        this.firstKeyFocus = firstKeyFocus;
        this.label = label;
        this.labelStyle = labelStyle;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockPanelKt.Keypad(onDigit, onErase, firstKeyFocus, label, labelStyle, onDelete, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
