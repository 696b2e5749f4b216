/*
 * Captures every argument of ClockPanelKt.labeledButton so the button can be drawn later as a
 * two-argument composable call. invoke takes the composer, checks the incoming flags only for null
 * and forwards the stored values in order. It also passes two change-flag words and a defaults
 * mask.
 */
package app.quiz3;

import app.compose.runtime.ComposerKt;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;

public final class ButtonSlot implements SuspendFunction2 {
    public final String label;
    public final SuspendFunction0 onClick;
    /**
     * The constructor calls this value size, but it is passed to labeledButton in the height
     * position.
     */
    public final float height;
    public final f0.s_2 monitor;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final float weight;
    public final K0.P_2 textStyle;
    public final boolean bold;
    public final SuspendFunction1 leading;
    public final SuspendFunction1 trailing;
    public final int changedFlags;
    /**
     * The first flag word gets bit 0 set before conversion, while this second word is converted as
     * stored.
     */
    public final int changedFlags2;
    /**
     * Passed to labeledButton unchanged.
     */
    public final int defaults;

    public ButtonSlot(String label, SuspendFunction0 onClick, float size, f0.s_2 monitor,
                      boolean enabled, boolean selected, boolean loading, float weight,
                      K0.P_2 textStyle, boolean bold, SuspendFunction1 leading,
                      SuspendFunction1 trailing, int changedFlags, int changedFlags2, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.height = size;
        this.monitor = monitor;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.weight = weight;
        this.textStyle = textStyle;
        this.bold = bold;
        this.leading = leading;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        O.s_2 composer = (O.s_2) v1;
        ((Integer) v2).getClass();
        // E.g. stored flags 0 become 1 before conversion, so bit 0 is always set in the first word
        // but not in the second.
        int n = ComposerKt.updateChangedFlags(changedFlags | 1);
        int n2 = ComposerKt.updateChangedFlags(changedFlags2);
        ClockPanelKt.labeledButton(label, onClick, height, monitor, enabled, selected, loading,
            weight, textStyle, bold, leading, trailing, composer, n, n2, defaults);
        return Unit.INSTANCE;
    }
}
