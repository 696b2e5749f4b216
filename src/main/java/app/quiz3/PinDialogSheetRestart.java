/*
 * Restarts PinScreenKt.PinDialogSheet with the arguments, changed flags and defaults of the call it
 * replaces.
 */
package app.quiz3;

import compose.support.ColumnScopeContent;

/**
 * Has the same shape as the content restart but for the sheet. Its nine captured values are
 * replayed by f in constructor order, and f's second argument is not read.
 */
public final class PinDialogSheetRestart implements W3.e_2 {
    public final PendingItems keyRouter;
    public final W3.a_2 onAccept;
    public final W3.a_2 onChangeEnabled;
    public final W3.c_2 onCancel;
    public final float width;
    public final boolean wrapHeight;
    public final ColumnScopeContent content;
    /**
     * f ORs the lowest bit into these flags on each restart, so 6 is passed as 7. A value that
     * already has the bit, such as 7, goes through unchanged.
     */
    public final int changed;
    public final int defaults;

    public PinDialogSheetRestart(PendingItems keyRouter, W3.a_2 onAccept, W3.a_2 onChangeEnabled, W3.c_2 onCancel, float width,
            boolean wrapHeight, ColumnScopeContent content, int changed, int defaults) {
        this.keyRouter = keyRouter;
        this.onAccept = onAccept;
        this.onChangeEnabled = onChangeEnabled;
        this.onCancel = onCancel;
        this.width = width;
        this.wrapHeight = wrapHeight;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // The first argument of f is cast to O.s_2. Any other composer type throws
        // ClassCastException before PinDialogSheet runs.
        PinScreenKt.PinDialogSheet(keyRouter, onAccept, onChangeEnabled, onCancel, width, wrapHeight, content, (O.s_2) composer,
                O.b_2.I(changed | 1), defaults);
        return H3.n_2.a;
    }
}
