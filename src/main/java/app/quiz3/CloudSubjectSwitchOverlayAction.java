/*
 * Bundles the overlay's states, coroutine scope, strings and confirm callback so that one typed
 * character can be handed to FamilyScreensKt.appendPinDigit. The superclass receives an owner
 * class and a descriptor string naming the referenced function. Each invoke unboxes its argument
 * as a Character and passes it last, after the ten captured values. It always returns Unit.
 */
package app.quiz3;

import async.CoroutineScope;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import intrinsics.FunctionOwner;
import intrinsics.FunctionReferenceBase;
import lang.Unit;
import runtime.MutableState;

public final class CloudSubjectSwitchOverlayAction extends FunctionReferenceBase implements SuspendFunction1 {
    public final MutableState showOverlay;
    public final MutableState selectedSubject;
    public final MutableState switching;
    public final MutableState errorMessage;
    public final MutableState pendingSwitch;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final String title;
    public final String message;
    public final SuspendFunction0 onConfirm;

    /**
     * The last parameter, tileState, is stored as onConfirm. The MutableState arguments fill the
     * fields in declaration order, with loading taken after the scope.
     */
    public CloudSubjectSwitchOverlayAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, CoroutineScope coroutineScope, MutableState mutableState6, String str, String str2, SuspendFunction0 tileState) {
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
        SuspendFunction0 onConfirm = this.onConfirm;
        FamilyScreensKt.appendPinDigit(this.showOverlay, this.selectedSubject, this.switching, this.errorMessage, this.pendingSwitch, this.scope, this.loading, this.title, message, onConfirm, cCharValue);
        return Unit.INSTANCE;
    }
}
