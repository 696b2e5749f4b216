/*
 * Restarts PinScreenKt.PinDialogContent with the arguments, changed flags and defaults of the call
 * it replaces.
 */
package app.quiz3;

import compose.support.ColumnScopeContent;

/**
 * Holds the arguments of one call so it can be made again as is. f draws into the composer it
 * receives as its first argument and ignores its second one.
 */
public final class PinDialogContentRestart implements W3.e_2 {
    public final float width;
    public final PendingItems keyRouter;
    public final W3.a_2 onDismiss;
    public final W3.a_2 dismissEnabled;
    public final W3.c_2 onKey;
    public final boolean limitHeight;
    public final float minWidth;
    public final boolean wrapHeight;
    public final ColumnScopeContent content;
    /**
     * These are the caller's changed flags. f ORs in the lowest bit before handing them through
     * O.b_2.I, so 6 becomes 7. Because 7 stays 7, repeated restarts pass the same value.
     */
    public final int changed;
    /**
     * This is passed back unchanged, so every repeated call falls back to the same defaulted
     * arguments as the call it replaces.
     */
    public final int defaults;

    public PinDialogContentRestart(float width, PendingItems keyRouter, W3.a_2 onDismiss, W3.a_2 dismissEnabled, W3.c_2 onKey,
            boolean limitHeight, float minWidth, boolean wrapHeight, ColumnScopeContent content, int changed, int defaults) {
        this.width = width;
        this.keyRouter = keyRouter;
        this.onDismiss = onDismiss;
        this.dismissEnabled = dismissEnabled;
        this.onKey = onKey;
        this.limitHeight = limitHeight;
        this.minWidth = minWidth;
        this.wrapHeight = wrapHeight;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // The arguments follow the constructor's order field for field. The composer is cast to
        // O.s_2, so a composer of any other type throws ClassCastException here.
        PinScreenKt.PinDialogContent(width, keyRouter, onDismiss, dismissEnabled, onKey, limitHeight, minWidth, wrapHeight,
                content, (O.s_2) composer, O.b_2.I(changed | 1), defaults);
        return H3.n_2.a;
    }
}
