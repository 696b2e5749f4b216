/*
 * Restarts PinScreenKt.PinEntryScreen with the arguments and changed flags of the call it replaces.
 */
package app.quiz3;

/**
 * Holds the seven values of one PinScreenKt.PinEntryScreen call, from index through onDismiss,
 * with its changed flags; f hands them back in the same order together with the composer it
 * receives.
 */
public final class PackageAvailability implements W3.e_2 {
    public final int index;
    /**
     * May be null; f passes it on unchanged.
     */
    public final Integer message;
    public final boolean dismissible;
    public final W3.c_2 onDigit;
    public final W3.a_2 onErase;
    public final W3.a_2 onRecovery;
    public final W3.a_2 onDismiss;
    public final int changed;

    public PackageAvailability(int index, Integer message, boolean dismissible, W3.c_2 onDigit, W3.a_2 onErase, W3.a_2 onRecovery,
            W3.a_2 onDismiss, int changed) {
        this.index = index;
        this.message = message;
        this.dismissible = dismissible;
        this.onDigit = onDigit;
        this.onErase = onErase;
        this.onRecovery = onRecovery;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // The second argument of f is ignored; the stored flags gain bit 0, so changed 0 is passed
        // on as 1 and changed 6 as 7.
        PinScreenKt.PinEntryScreen(index, message, dismissible, onDigit, onErase, onRecovery, onDismiss, (O.s_2) composer,
                O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
