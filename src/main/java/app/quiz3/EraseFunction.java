/*
 * Function reference that removes the last entered character from PIN entry state held in three
 * mutable states. It routes by kind: ClockPanelKt for kinds 0 to 2, PinScreenKt for 3, and
 * FamilyScreensKt for anything else. The base class gets a name and signature string so the
 * reference can describe itself.
 */
package app.quiz3;

public final class EraseFunction extends internal.FunctionReferenceBase implements app.garden.funcs.SuspendFunction0 {
    public final int kind;
    public final runtime.MutableState pinState;
    public final runtime.MutableState confirmState;
    public final runtime.MutableState errorState;

    public EraseFunction(runtime.MutableState pinState, runtime.MutableState confirmState, runtime.MutableState errorState, int kind) {
        // signatureFor has to be static because it runs inside the super call, before kind and the
        // states are assigned.
        super(0, internal.ReferenceOwner.class, "erase", signatureFor(kind), 0);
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
    public final Object invoke() {
        // Every branch passes the three states in the same order: pin, confirm, error.
        switch (this.kind) {
            case 0:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return lang.Unit.INSTANCE;
            case 1:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return lang.Unit.INSTANCE;
            case 2:
                ClockPanelKt.deleteLastDigit(this.pinState, this.confirmState, this.errorState);
                return lang.Unit.INSTANCE;
            case 3:
                PinScreenKt.eraseDigit(this.pinState, this.confirmState, this.errorState);
                return lang.Unit.INSTANCE;
            default:
                FamilyScreensKt.deleteLastChar(this.pinState, this.confirmState, this.errorState);
                return lang.Unit.INSTANCE;
        }
    }
}
