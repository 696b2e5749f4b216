/*
 * Function reference that removes the last entered character from PIN entry state held in three
 * mutable states. It routes by kind: ClockPanelKt for kinds 0 to 2, PinScreenKt for 3, and
 * FamilyScreensKt for anything else. The base class gets a name and signature string so the
 * reference can describe itself.
 */
package app.quiz3;

public final class EraseFunction extends X3.h_2 implements W3.a_2 {
    public final int kind;
    public final O.a0_2 pinState;
    public final O.a0_2 confirmState;
    public final O.a0_2 errorState;

    public EraseFunction(O.a0_2 pinState, O.a0_2 confirmState, O.a0_2 errorState, int kind) {
        // signatureFor has to be static because it runs inside the super call, before kind and the
        // states are assigned.
        super(0, X3.i_2.class, "erase", signatureFor(kind), 0);
        this.kind = kind;
        this.pinState = pinState;
        this.confirmState = confirmState;
        this.errorState = errorState;
    }

    // Signature of the local erase function referenced for the given kind
    private static String signatureFor(int kind) {
        // Kinds 3 and 4 have their own signatures; every other kind shares the lock-screen one.
        switch (kind) {
            case 3:
                return "PolicyVerifyPinDialog$erase$255(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V";
            case 4:
                return "SubjectSwitchOverlay$erase(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V";
            default:
                return "PolicyLockScreen$erase(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V";
        }
    }

    @Override
    public final Object b() {
        // Every branch passes the three states in the same order: pin, confirm, error.
        switch (this.kind) {
            case 0:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return H3.n_2.a;
            case 1:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return H3.n_2.a;
            case 2:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return H3.n_2.a;
            case 3:
                PinScreenKt.eraseDigit(this.pinState, this.confirmState, this.errorState);
                return H3.n_2.a;
            default:
                FamilyScreensKt.deleteLastChar(this.pinState, this.confirmState, this.errorState);
                return H3.n_2.a;
        }
    }
}
