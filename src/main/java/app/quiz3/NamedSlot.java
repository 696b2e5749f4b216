/*
 * Stores the arguments of ComponentsKt.ClickableText and replays them when the composer invokes
 * this two-argument call, so a clickable label can be passed around as a slot.
 */
package app.quiz3;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.ui.Modifier;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;

public final class NamedSlot implements SuspendFunction2 {
    public final String label;
    public final SuspendFunction0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int defaults;

    public NamedSlot(String label, SuspendFunction0 onClick, Modifier modifier, boolean enabled,
                     boolean selected, int changedFlags, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        ((Integer) v2).getClass();
        // Bit 0 is set on the stored flags before conversion, e.g. 4 becomes 5; defaults passes
        // through unchanged.
        int n = ComposerKt.updateChangedFlags(changedFlags | 1);
        ComponentsKt.ClickableText(
            label, onClick, modifier, enabled, selected, composer, n, defaults);
        return Unit.INSTANCE;
    }
}
