/*
 * Renders one of two dialogs when called with a Composer, passing the same dismiss and result
 * callbacks to either. The constructor chosen picks the dialog: callbacks given dismiss-first show
 * the protection dialog, and callbacks given result-first show the continue dialog.
 */
package app.quiz3;

import app.protection.ProtectionState;
import H3.Unit;
import O.Composer;

public final class PairAction implements W3.e_2 {
    public final int kind;
    public final W3.a_2 onDismiss;
    public final W3.c_2 onResult;

    /**
     * The trailing int is ignored; argument order alone sets `kind` to 1.
     */
    public PairAction(W3.a_2 function0, W3.c_2 function1, int ignored) {
        this.kind = 1;
        this.onDismiss = function0;
        this.onResult = function1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                W3.a_2 function0 = this.onDismiss;
                W3.c_2 function1 = this.onResult;
                int changed = O.b_2.I(1);
                ComponentsKt.ContinueDialog(changed, composer, function0, function1);
                break;
            default:
                W3.a_2 function02 = this.onDismiss;
                W3.c_2 function12 = this.onResult;
                int changed2 = O.b_2.I(49);
                ProtectionState.ProtectionDialog(changed2, composer, function02, function12);
                break;
        }
        return Unit.a;
    }

    /**
     * Result-first argument order selects kind 0, the continue dialog.
     */
    public PairAction(W3.c_2 function1, W3.a_2 function0, int ignored) {
        this.kind = 0;
        this.onResult = function1;
        this.onDismiss = function0;
    }
}
