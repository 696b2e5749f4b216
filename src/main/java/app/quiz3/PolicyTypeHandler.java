/*
 * Handles one typed character for PIN entry, with `which` choosing the path. Value 0 runs the
 * entry logic inline on the shared state holders; any other value hands the same holders and
 * character to PolicyParentCenterKt.typePin. The super call passes arity 1 with a name and
 * signature string chosen by `which`. Every path returns H3.n_2.a.
 */
package app.quiz3;

import app.pin.PinSubmitTask;

public final class PolicyTypeHandler extends X3.h_2 implements W3.c_2 {
    public final int which;
    public final O.a0_2 verifying;
    public final O.a0_2 blocked;
    public final O.a0_2 pin;
    public final O.a0_2 error;
    public final h4.x_2 scope;
    public final O.a0_2 successState;
    public final O.a0_2 attemptsState;

    public PolicyTypeHandler(O.a0_2 verifying, O.a0_2 blocked, O.a0_2 pin, O.a0_2 error, h4.x_2 scope, O.a0_2 successState, O.a0_2 attemptsState, int which) {
        super(1, X3.i_2.class, which == 1 ? "type" : "typePin", which == 1
                ? "PolicyRecoveryScreen$type(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;C)V"
                : "PolicyParentCenter$typePin(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;C)V", 0);
        this.which = which;
        this.verifying = verifying;
        this.blocked = blocked;
        this.pin = pin;
        this.error = error;
        this.scope = scope;
        this.successState = successState;
        this.attemptsState = attemptsState;
    }

    @Override // W3.c_2
    public final Object a(Object obj) {
        switch (this.which) {
            case 0:
                char typed = ((Character) obj).charValue();
                O.a0_2 verifyingState = this.verifying;
                // Input is dropped while verifying, while blocked, or once six characters are
                // held, so this path never grows the PIN past six. The character itself is not
                // filtered.
                if (((Boolean) verifyingState.getValue()).booleanValue()) {
                    return H3.n_2.a;
                }
                O.a0_2 blockedState = this.blocked;
                if (((Boolean) blockedState.getValue()).booleanValue()) {
                    return H3.n_2.a;
                }
                O.a0_2 pinState = this.pin;
                if (((String) pinState.getValue()).length() >= 6) {
                    return H3.n_2.a;
                }
                pinState.setValue(((String) pinState.getValue()) + typed);
                this.error.setValue(null);
                // a complete six-digit entry is submitted right away
                if (((String) pinState.getValue()).length() == 6 && ((String) pinState.getValue()).length() == 6 && !((Boolean) verifyingState.getValue()).booleanValue()) {
                    String entered = (String) pinState.getValue();
                    verifyingState.setValue(Boolean.TRUE);
                    this.error.setValue(null);
                    PinSubmitTask task = new PinSubmitTask(entered, verifyingState, blockedState, this.successState, this.attemptsState, pinState, this.error, null);
                    h4.z_2.t(this.scope, null, task, 3);
                }
                return H3.n_2.a;
            default:
                char typedPin = ((Character) obj).charValue();
                PolicyParentCenterKt.typePin(this.verifying, this.blocked, this.pin, this.error, this.scope, this.successState, this.attemptsState, typedPin);
                return H3.n_2.a;
        }
    }
}
