/*
 * Compose content lambda that redraws QuizComposables.ToggleIndicator with the captured weight and
 * enabled flag, passing on the composer it is given.
 */
package app.quiz3;

import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;

public final class FloatScreenComposable implements Function2 {
    public final float weight;
    public final boolean enabled;
    public final int flags;

    public FloatScreenComposable(float weight, boolean enabled, int flags) {
        this.weight = weight;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags; the incoming changed
        // value is only unboxed.
        QuizComposables.ToggleIndicator(this.weight, this.enabled, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
