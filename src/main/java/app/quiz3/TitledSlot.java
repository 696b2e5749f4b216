/*
 * Draws a label, value and hint with an enabled flag through RewardScreens.SectionHeader (the
 * restart of its call; RewardScreens builds kind 1).
 */
package app.quiz3;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction2;

public final class TitledSlot implements SuspendFunction2 {
    public final int kind;
    public final String label;
    public final String value;
    public final String hint;
    public final boolean enabled;

    public TitledSlot(int index, int kind, String label, String value, String hint, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        ((Integer) v2).getClass();
        int flags;
        // Both kinds draw RewardScreens.SectionHeader with the same arguments.
        switch (kind) {
            case 0:
                // Both branches pass a constant 1 through updateChangedFlags rather than any
                // captured flags.
                flags = ComposerKt.updateChangedFlags(1);
                RewardScreens.SectionHeader(label, value, hint, enabled, (O.s_2) composer, flags);
                break;
            default:
                flags = ComposerKt.updateChangedFlags(1);
                RewardScreens.SectionHeader(label, value, hint, enabled, (O.s_2) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
