/*
 * Close callback shared by three quiz screens. On the first call, while visibleState is false, it
 * sets the state to true and launches a PollingCoroutine in the captured scope with the onClose
 * callback and a screen-specific code. Later calls find the state already true and launch nothing.
 */
package app.quiz3;

import app.garden.funcs.Function0;
import app.home.PollingCoroutine;
import coroutines.CoroutineScope;
import coroutines.Coroutines;
import jvm.FunctionOwner;
import jvm.FunctionReferenceBase;
import lang.Unit;
import runtime.MutableState;

public final class QuizCloseAction extends FunctionReferenceBase implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    public final Function0 onClose;

    public QuizCloseAction(CoroutineScope scope, MutableState visibleState, Function0 onClose, int mode) {
        // mode 1 selects the cloud setup signature and mode 2 the ready-screen signature. Every
        // other mode selects the bank start signature.
        super(0, FunctionOwner.class, "close",
                mode == 1 ? "QuizCloudSetupScreen$close$243(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V"
                        : mode == 2 ? "QuizReadyScreen$close$304(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V"
                        : "QuizBankStartScreen$close(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V", 0);
        this.mode = mode;
        this.scope = scope;
        this.visibleState = visibleState;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        // mode 0 launches with code 3 and mode 1 with code 4. Every other mode, including 2, uses
        // code 5.
        switch (this.mode) {
            case 0:
                MutableState closing = this.visibleState;
                if (!((Boolean) closing.getValue()).booleanValue()) {
                    // The state flips to true before launching, so a second invoke arriving while
                    // the coroutine runs sees true and does not start another one.
                    closing.setValue(Boolean.TRUE);
                    // The null and the trailing 3 are passed to Coroutines.launch as given, the
                    // same in every branch.
                    Coroutines.launch(this.scope, null, new PollingCoroutine(this.onClose, null, 3), 3);
                    break;
                }
                break;
            case 1:
                MutableState closingCloud = this.visibleState;
                if (!((Boolean) closingCloud.getValue()).booleanValue()) {
                    closingCloud.setValue(Boolean.TRUE);
                    Coroutines.launch(this.scope, null, new PollingCoroutine(this.onClose, null, 4), 3);
                    break;
                }
                break;
            default:
                MutableState closingReady = this.visibleState;
                if (!((Boolean) closingReady.getValue()).booleanValue()) {
                    closingReady.setValue(Boolean.TRUE);
                    Coroutines.launch(this.scope, null, new PollingCoroutine(this.onClose, null, 5), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
