/*
 * Defers one of three composables until the composer calls it, dispatching on kind. Kind 0 draws
 * an icon, kind 1 a vertical spacer and any other kind an indicator row, each given the stored
 * size and flags.
 */
package app.quiz3;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction2;

public final class SizedSlot implements SuspendFunction2 {
    public final int kind;
    public final float size;
    public final int flags;

    public SizedSlot(float size, int flags, int kind) {
        this.kind = kind;
        this.size = size;
        this.flags = flags;
    }

    public SizedSlot(int flags, float size, int kind) {
        // This overload ignores its kind parameter and always stores 2, so it always draws the
        // indicator row.
        this.kind = 2;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        int i;
        Composer composer = (Composer) v1;
        ((Integer) v2).getClass();
        switch (kind) {
            case 0:
                // Bit 0 is ORed into the stored flags before conversion, so it is set whatever
                // value was captured.
                i = ComposerKt.updateChangedFlags(flags | 1);
                QuizComposables.renderIcon(size, composer, i);
                break;
            case 1:
                i = ComposerKt.updateChangedFlags(flags | 1);
                QuizComposables.VerticalSpacer(size, composer, i);
                break;
            default:
                // The indicator row gets a constant 49 through updateChangedFlags, and the stored
                // flags travel as an ordinary argument instead.
                i = ComposerKt.updateChangedFlags(49);
                QuizComposables.IndicatorRow(flags, size, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
