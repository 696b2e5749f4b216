/*
 * Compose content lambda that redraws ComponentsKt.ShowLabelText with the captured text, enabled
 * and visible flags, click callback and timeout in milliseconds.
 */
package app.quiz3;

import app.garden.funcs.Function0;
import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;

public final class ScreenComposable implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final long timeoutMillis;
    public final int flags;

    public ScreenComposable(String text, boolean enabled, boolean visible, Function0 onClick, long timeoutMillis, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.timeoutMillis = timeoutMillis;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is ORed into the stored flags before updateChangedFlags. The incoming changed
        // argument is only cast and checked.
        ComponentsKt.ShowLabelText(this.text, this.enabled, this.visible, this.onClick, this.timeoutMillis, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
