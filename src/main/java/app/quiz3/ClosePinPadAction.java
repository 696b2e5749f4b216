/*
 * Binds a close action for the PIN pad to five shared states: input, confirmation, error, pad
 * visibility and lock. Calling b hands all five to ClockPanelKt.closePinPad, which decides how
 * each is changed. The variant value never changes the outcome: the name, signature and call are
 * the same for every value.
 */
package app.quiz3;

public final class ClosePinPadAction extends X3.h_2 implements W3.a_2 {
    public final int variant;
    public final O.a0_2 pinInput;
    public final O.a0_2 pinConfirm;
    public final O.a0_2 pinError;
    public final O.a0_2 pinPadVisible;
    public final O.a0_2 isLocked;

    public ClosePinPadAction(O.a0_2 pinInput, O.a0_2 pinConfirm, O.a0_2 pinError, O.a0_2 pinPadVisible, O.a0_2 isLocked, int variant) {
        // All three branches give the same name and signature, so the superclass gets identical
        // metadata whatever the variant.
        super(0, X3.i_2.class,
              variant == 0 ? "closePinPad" : variant == 1 ? "closePinPad" : "closePinPad",
              variant == 0 ? "PolicyLockScreen$closePinPad(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" :
              variant == 1 ? "PolicyLockScreen$closePinPad(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" :
                             "PolicyLockScreen$closePinPad(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = variant;
        this.pinInput = pinInput;
        this.pinConfirm = pinConfirm;
        this.pinError = pinError;
        this.pinPadVisible = pinPadVisible;
        this.isLocked = isLocked;
    }

    @Override
    public final Object b() {
        // Every case, default included, makes the same call with the same arguments in the same
        // order. Any int variant therefore behaves the same, and the order must match
        // closePinPad's parameters, since all five share one type.
        switch (this.variant) {
            case 0:
                ClockPanelKt.closePinPad(this.pinInput, this.pinConfirm, this.pinError, this.pinPadVisible, this.isLocked);
                break;
            case 1:
                ClockPanelKt.closePinPad(this.pinInput, this.pinConfirm, this.pinError, this.pinPadVisible, this.isLocked);
                break;
            default:
                ClockPanelKt.closePinPad(this.pinInput, this.pinConfirm, this.pinError, this.pinPadVisible, this.isLocked);
                break;
        }
        return H3.n_2.a;
    }
}
