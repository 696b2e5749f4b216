/*
 * Handles key events for the PIN entry screen and returns whether each event was consumed. Only
 * events for which r0.c_2.F returns 2 are considered. An open dialog then swallows only Back; in
 * PIN mode Back resets the PIN fields, number keys append a digit and Delete removes one, all
 * through FamilyScreensKt helpers that share the same state holders.
 */
package app.quiz3;

import android.view.KeyEvent;

public final class PinKeyHandler implements W3.c_2 {
    public final O.a0_2 $confirmPin$delegate;
    public final O.a0_2 $pinMode$delegate;
    public final O.a0_2 $pinValue$delegate;
    public final W3.a_2 $save;
    public final O.a0_2 $showDialog$delegate;
    public final O.a0_2 $step$delegate;
    public final h4.x_2 $stepFocus;
    public final O.a0_2 $stepText$delegate;
    public final String $strictParse;
    public final String $suppressConcurrentImports;

    public PinKeyHandler(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, h4.x_2 coroutineScope, O.a0_2 mutableState6, String str, String str2, W3.a_2 function0) {
        this.$showDialog$delegate = mutableState;
        this.$pinMode$delegate = mutableState2;
        this.$confirmPin$delegate = mutableState3;
        this.$pinValue$delegate = mutableState4;
        this.$step$delegate = mutableState5;
        this.$stepFocus = coroutineScope;
        this.$stepText$delegate = mutableState6;
        this.$strictParse = str;
        this.$suppressConcurrentImports = str2;
        this.$save = function0;
    }

    @Override
    public final Object a(Object obj) {
        int keyCode;
        KeyEvent event = ((r0.b_2) obj).a;
        X3.j_2.e("event", event);
        if (r0.c_2.F(event) == 2) {
            // While the dialog is shown every other key is left unhandled, even in PIN mode; 4 is
            // Android's KEYCODE_BACK.
            if ((Boolean) this.$showDialog$delegate.getValue()) {
                return event.getKeyCode() == 4;
            }
            if ((ViewMode) this.$pinMode$delegate.getValue() == ViewMode.PIN && event.getKeyCode() == 4) {
                FamilyScreensKt.resetPinFields(this.$showDialog$delegate, this.$pinMode$delegate, this.$confirmPin$delegate, this.$pinValue$delegate);
                return true;
            }
            // Number keys 0-9 (key codes 7..16) are turned into their digit characters.
            if ((ViewMode) this.$pinMode$delegate.getValue() == ViewMode.PIN && 7 <= (keyCode = event.getKeyCode()) && keyCode < 17) {
                // For example KEYCODE_5 has code 12, and 12 - 7 + 48 = 53, the character '5'.
                FamilyScreensKt.appendPinDigit(this.$showDialog$delegate, this.$pinMode$delegate, this.$confirmPin$delegate, this.$pinValue$delegate, this.$step$delegate, this.$stepFocus, this.$stepText$delegate, this.$strictParse, this.$suppressConcurrentImports, this.$save, (char) ((event.getKeyCode() + (-7)) + 48));
                return true;
            }
            // 67 is KEYCODE_DEL; outside PIN mode, or for any other key, the event is not
            // consumed.
            if ((ViewMode) this.$pinMode$delegate.getValue() != ViewMode.PIN || event.getKeyCode() != 67) {
                return false;
            }
            FamilyScreensKt.deletePinDigit(this.$showDialog$delegate, this.$pinMode$delegate, this.$confirmPin$delegate, this.$pinValue$delegate);
            return true;
        }
        // Events with any other F result are never consumed.
        return Boolean.FALSE;
    }
}
