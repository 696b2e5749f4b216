/*
 * Compose content lambda that draws one of three ComponentsKt rows with the captured text, enabled
 * flag and click callback. The kind field picks which one.
 */
package app.quiz3;

import app.garden.funcs.Function0;
import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;

public final class ListComposable implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;

    /**
     * This constructor always sets kind to 1, so it always draws labeledToggle.
     */
    public ListComposable(boolean enabled, String text, Function0 onClick, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
    }

    /**
     * The changed argument is not stored by this or the other constructor.
     */
    public ListComposable(String text, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // kind 0 draws SelectableItem with flags from 49, kind 1 draws labeledToggle with flags
        // from 1, and any other kind draws renderActionButton with flags from 7. Each call takes
        // flags, composer, callback, text and enabled flag in that order.
        switch (this.kind) {
            case 0:
                ComponentsKt.SelectableItem(ComposeFlags.updateChangedFlags(49), composer, this.onClick, this.text, this.enabled);
                break;
            case 1:
                ComponentsKt.labeledToggle(ComposeFlags.updateChangedFlags(1), composer, this.onClick, this.text, this.enabled);
                break;
            default:
                ComponentsKt.renderActionButton(ComposeFlags.updateChangedFlags(7), composer, this.onClick, this.text, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
