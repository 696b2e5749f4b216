/*
 * Forwards one typed character from the policy lock screen to ClockPanelKt.onDigitEntered,
 * together with eight captured states and a coroutine scope. The variant set at construction picks
 * a branch in both the constructor and invoke. Every branch assigns the same fields and makes the
 * same call, so behaviour does not depend on the variant. invoke always returns Unit.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction1;
import intrinsics.FunctionOwner;
import lang.Unit;

public final class PolicyLockScreenAction extends X3.h_2 implements SuspendFunction1 {
    /**
     * Values other than 1 and 2 take the constructor's default branch; in invoke, values other
     * than 0 and 1 take the default branch.
     */
    public final int variant;
    public final O.a0_2 locked;
    public final O.a0_2 policyAccepted;
    public final O.a0_2 loading;
    public final O.a0_2 error;
    public final h4.x_2 scope;
    public final O.a0_2 visible;
    public final O.a0_2 text;
    public final O.a0_2 acceptText;
    public final O.a0_2 dismissAction;

    /**
     * The first four states map to locked, policyAccepted, loading and error; the four after the
     * scope map in order to visible, text, acceptText and dismissAction.
     */
    public PolicyLockScreenAction(O.a0_2 lockedState, O.a0_2 acceptedState, O.a0_2 mutableState, O.a0_2 mutableState2, h4.x_2 coroutineScope, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, int i) {
        super(1, FunctionOwner.class, "type", "PolicyLockScreen$type(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;C)V", 0);
        this.variant = i;
        // Each branch must assign every final field exactly once for the constructor to compile,
        // so all three repeat the full set.
        switch (i) {
            case 1:
                this.locked = lockedState;
                this.policyAccepted = acceptedState;
                this.loading = mutableState;
                this.error = mutableState2;
                this.scope = coroutineScope;
                this.visible = mutableState3;
                this.text = mutableState4;
                this.acceptText = mutableState5;
                this.dismissAction = mutableState6;
                break;
            case 2:
                this.locked = lockedState;
                this.policyAccepted = acceptedState;
                this.loading = mutableState;
                this.error = mutableState2;
                this.scope = coroutineScope;
                this.visible = mutableState3;
                this.text = mutableState4;
                this.acceptText = mutableState5;
                this.dismissAction = mutableState6;
                break;
            default:
                this.locked = lockedState;
                this.policyAccepted = acceptedState;
                this.loading = mutableState;
                this.error = mutableState2;
                this.scope = coroutineScope;
                this.visible = mutableState3;
                this.text = mutableState4;
                this.acceptText = mutableState5;
                this.dismissAction = mutableState6;
                break;
        }
    }

    @Override // app.garden.funcs.SuspendFunction1
    public final Object invoke(Object obj) {
        // For example, variant 2 falls to the default here although it had its own branch in the
        // constructor; the call made is identical either way.
        switch (this.variant) {
            case 0:
                // A null or non-Character argument throws here, before onDigitEntered is reached.
                char cCharValue = (Character) obj;
                O.a0_2 mutableState6 = this.acceptText;
                O.a0_2 mutableState7 = this.dismissAction;
                // The character goes last, after the nine captured values, matching
                // onDigitEntered's parameter order.
                ClockPanelKt.onDigitEntered(this.locked, this.policyAccepted, this.loading, this.error, this.scope, this.visible, this.text, mutableState6, mutableState7, cCharValue);
                return Unit.INSTANCE;
            case 1:
                char cCharValue2 = (Character) obj;
                O.a0_2 mutableState13 = this.acceptText;
                O.a0_2 mutableState14 = this.dismissAction;
                ClockPanelKt.onDigitEntered(this.locked, this.policyAccepted, this.loading, this.error, this.scope, this.visible, this.text, mutableState13, mutableState14, cCharValue2);
                return Unit.INSTANCE;
            default:
                char cCharValue3 = (Character) obj;
                O.a0_2 mutableState20 = this.acceptText;
                O.a0_2 mutableState21 = this.dismissAction;
                ClockPanelKt.onDigitEntered(this.locked, this.policyAccepted, this.loading, this.error, this.scope, this.visible, this.text, mutableState20, mutableState21, cCharValue3);
                return Unit.INSTANCE;
        }
    }
}
