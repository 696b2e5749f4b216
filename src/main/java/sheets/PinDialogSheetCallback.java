/*
 * Restarts app.quiz3.PinScreenKt.MessageDialog (the PIN verification dialog) with the arguments and
 * changed flags of the call it replaces.
 */
package sheets;

import app.quiz3.PendingItems;
import app.quiz3.PinScreenKt;

public final class PinDialogSheetCallback implements W3.e_2 {
    public final PendingItems keyRouter;
    public final String message;
    public final W3.a_2 onDismiss;
    public final W3.c_2 onVerified;
    /**
     * These are the call's stored changed flags; the argument f receives is not used.
     */
    public final int changed;

    public PinDialogSheetCallback(PendingItems keyRouter, String message, W3.a_2 onDismiss, W3.c_2 onVerified, int changed) {
        this.keyRouter = keyRouter;
        this.message = message;
        this.onDismiss = onDismiss;
        this.onVerified = onVerified;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // OR-ing with 1 sets the lowest bit of the stored flags before O.b_2.I is applied; for
        // example, changed 6 becomes 7. Every restart therefore starts from the same stored value
        // rather than from the composer's argument.
        PinScreenKt.MessageDialog(keyRouter, message, onDismiss, onVerified, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
