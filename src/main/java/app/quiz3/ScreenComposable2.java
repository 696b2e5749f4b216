/*
 * Re-invokes iconButton with the stored enabled flag, click callback, weight, selection and mode,
 * so the composer can restart the button on its own; it ignores the incoming changed bits and
 * passes updateChangedFlags(flags | 1).
 */
package app.quiz3;

public final class ScreenComposable2 implements app.garden.funcs.SuspendFunction2 {
    public final boolean enabled;
    public final app.garden.funcs.SuspendFunction0 onClick;
    public final float weight;
    public final boolean selected;
    public final int flags;
    public final int mode;

    public ScreenComposable2(boolean enabled, app.garden.funcs.SuspendFunction0 onClick, float weight, boolean selected, int flags, int mode) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.weight = weight;
        this.selected = selected;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        runtime.Composer composer = (runtime.Composer) arg1;
        ((Integer) arg2).intValue();
        ComponentsKt.iconButton(this.enabled, this.onClick, this.weight, this.selected, composer,
                runtime.ComposerKt.updateChangedFlags(this.flags | 1), this.mode);
        return lang.Unit.INSTANCE;
    }
}
