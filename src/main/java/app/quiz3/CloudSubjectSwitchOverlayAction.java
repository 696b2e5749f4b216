/*
 * Bundles the overlay's states, coroutine scope, strings and confirm callback so that one typed
 * character can be handed to FamilyScreensKt.appendPinDigit. The superclass receives an owner
 * class and a descriptor string naming the referenced function. Each invoke unboxes its argument
 * as a Character and passes it last, after the ten captured values. It always returns Unit.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction1;
import intrinsics.FunctionOwner;
import lang.Unit;

public final class CloudSubjectSwitchOverlayAction extends X3.h_2 implements SuspendFunction1 {
    public final O.a0_2 showOverlay;
    public final O.a0_2 selectedSubject;
    public final O.a0_2 switching;
    public final O.a0_2 errorMessage;
    public final O.a0_2 pendingSwitch;
    public final h4.x_2 scope;
    public final O.a0_2 loading;
    public final String title;
    public final String message;
    public final W3.a_2 onConfirm;

    /**
     * The last parameter, tileState, is stored as onConfirm. The O.a0_2 arguments fill the
     * fields in declaration order, with loading taken after the scope.
     */
    public CloudSubjectSwitchOverlayAction(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, h4.x_2 coroutineScope, O.a0_2 mutableState6, String str, String str2, W3.a_2 tileState) {
        super(1, FunctionOwner.class, "type", "CloudSubjectSwitchOverlay$type$108(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function0;C)V", 0);
        this.showOverlay = mutableState;
        this.selectedSubject = mutableState2;
        this.switching = mutableState3;
        this.errorMessage = mutableState4;
        this.pendingSwitch = mutableState5;
        this.scope = coroutineScope;
        this.loading = mutableState6;
        this.title = str;
        this.message = str2;
        this.onConfirm = tileState;
    }

    @Override // app.garden.funcs.SuspendFunction1
    public final Object invoke(Object obj) {
        // A non-Character argument fails the cast with ClassCastException, and a null fails
        // unboxing with NullPointerException, both before appendPinDigit runs.
        char cCharValue = (Character) obj;
        String message = this.message;
        W3.a_2 onConfirm = this.onConfirm;
        FamilyScreensKt.appendPinDigit(this.showOverlay, this.selectedSubject, this.switching, this.errorMessage, this.pendingSwitch, this.scope, this.loading, this.title, message, onConfirm, cCharValue);
        return Unit.INSTANCE;
    }
}
