/*
 * Compose content lambda that draws FamilyScreensKt.familyHeader with the captured size and shape
 * modifier and the composer passed in. Each variant branch makes the identical call with
 * updateChangedFlags(7), then returns Unit.
 */
package app.quiz3;

import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;
import ui.Modifier;

public final class ButtonComposable implements Function2 {
    public final int variant;
    public final float size;
    public final Modifier shape;

    public ButtonComposable(float size, Modifier shape, int changed, int variant) {
        this.variant = variant;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast to Integer and touched through getClass. A non-Integer
        // therefore throws ClassCastException and null throws NullPointerException, while its
        // value plays no part in the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                FamilyScreensKt.familyHeader(this.size, this.shape, composer, ComposeFlags.updateChangedFlags(7));
                break;
            case 1:
                FamilyScreensKt.familyHeader(this.size, this.shape, composer, ComposeFlags.updateChangedFlags(7));
                break;
            default:
                FamilyScreensKt.familyHeader(this.size, this.shape, composer, ComposeFlags.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
