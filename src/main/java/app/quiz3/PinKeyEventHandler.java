/*
 * Decides whether a hardware key event is consumed, in two stages that depend on the isCompleting
 * flag. While it is false, no dialog, hint, success or deletion state is showing and the input
 * gate reports nothing, a first press of a D-pad key builds log fields and calls f0.s_2.b on
 * $logger, consuming the key unless that call's result is an H3.i_2. While it is true, number keys
 * enter a PIN digit and the delete key removes one, and every other key returns false.
 */
package app.quiz3;

import android.view.KeyEvent;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PinKeyEventHandler implements Function1 {
    public final boolean $anyDialogOpen;
    public final i3.u_2 $inputGate;
    public final O.a0_2 $isCompleting$delegate;
    public final O.a0_2 $isDeleting$delegate;
    public final O.a0_2 $showChangePin$delegate;
    public final O.a0_2 $showRewindUnavailable$delegate;
    public final O.a0_2 $isSuccess$delegate;
    public final O.a0_2 $showNextUnavailable$delegate;
    public final O.a0_2 $focusedElement$delegate;
    public final f0.s_2 $logger;
    public final O.a0_2 $focusRequested$delegate;
    public final O.a0_2 $repeatCount$delegate;
    public final O.a0_2 $pinDigits$delegate;
    public final h4.x_2 $scope;
    public final O.a0_2 $pendingSubmitDigits$delegate;
    public final O.a0_2 $pinBuffer$delegate;
    public final O.a0_2 $needsInitialSetup$delegate;

    public PinKeyEventHandler(boolean anyDialogOpen, i3.u_2 inputGate, O.a0_2 isCompleting, O.a0_2 isDeleting, O.a0_2 showChangePin, O.a0_2 showRewindUnavailable, O.a0_2 isSuccess, O.a0_2 showNextUnavailable, O.a0_2 focusedElement, f0.s_2 logger, O.a0_2 focusRequested, O.a0_2 repeatCount, O.a0_2 pinDigits, h4.x_2 scope, O.a0_2 pendingSubmitDigits, O.a0_2 pinBuffer, O.a0_2 needsInitialSetup) {
        this.$anyDialogOpen = anyDialogOpen;
        this.$inputGate = inputGate;
        this.$isCompleting$delegate = isCompleting;
        this.$isDeleting$delegate = isDeleting;
        this.$showChangePin$delegate = showChangePin;
        this.$showRewindUnavailable$delegate = showRewindUnavailable;
        this.$isSuccess$delegate = isSuccess;
        this.$showNextUnavailable$delegate = showNextUnavailable;
        this.$focusedElement$delegate = focusedElement;
        this.$logger = logger;
        this.$focusRequested$delegate = focusRequested;
        this.$repeatCount$delegate = repeatCount;
        this.$pinDigits$delegate = pinDigits;
        this.$scope = scope;
        this.$pendingSubmitDigits$delegate = pendingSubmitDigits;
        this.$pinBuffer$delegate = pinBuffer;
        this.$needsInitialSetup$delegate = needsInitialSetup;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((r0.b_2) obj).a;
        X3.j_2.e("event", keyEvent);
        O.a0_2 pinEntryOpen = this.$isCompleting$delegate;
        boolean pinEntryShown = (Boolean) pinEntryOpen.getValue();
        O.a0_2 deleting = this.$isDeleting$delegate;
        boolean handled = false;
        // Every condition here must hold for D-pad handling; this stage needs isCompleting false,
        // while the PIN stage below needs it true.
        if (!pinEntryShown && !(Boolean) deleting.getValue() && !(Boolean) this.$showChangePin$delegate.getValue() && !this.$anyDialogOpen && !(Boolean) this.$showRewindUnavailable$delegate.getValue()
                && !(Boolean) this.$isSuccess$delegate.getValue() && !ClockPanelKt.getFirstFlag(this.$showNextUnavailable$delegate)) {
            i3.u_2 inputGate = this.$inputGate;
            // getRepeatCount() == 0 limits handling to the first event of a press, so holding a
            // key down does not repeat the action.
            if (!inputGate.f() && !inputGate.e() && !inputGate.g() && r0.c_2.F(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                switch (keyEvent.getKeyCode()) {
                    // D-pad keys
                    case 19:
                    case 20:
                    case 21:
                    case 22: {
                        Integer key = keyEvent.getKeyCode();
                        Pair keyField = new Pair("key", key);
                        FocusTarget focused = (FocusTarget) this.$focusedElement$delegate.getValue();
                        Pair[] fields = {keyField, new Pair("focused", focused)};
                        int level = logging.Defaults.level;
                        X3.j_2.e("fields", (Pair[]) Arrays.copyOf(fields, 2));
                        f0.s_2 requester = this.$logger;
                        Object result;
                        try {
                            // Any Throwable from the call is turned into a value by r0.c_2.r, so a
                            // failure does not escape this handler and goes through the same
                            // H3.i_2 check.
                            f0.s_2.b(requester);
                            result = H3.n_2.a;
                        } catch (Throwable e) {
                            result = r0.c_2.r(e);
                        }
                        // Only a result that is not an H3.i_2 consumes the key; otherwise the
                        // switch breaks and the event continues to the PIN stage.
                        if (!(result instanceof H3.i_2)) {
                            return Boolean.TRUE;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        Boolean bool;
        if ((Boolean) pinEntryOpen.getValue() && r0.c_2.F(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
            int key = keyEvent.getKeyCode();
            O.a0_2 pinDigits = this.$pinDigits$delegate;
            // The range 7 to 16 covers the ten number keys; for example code 12 plus 41 is 53, the
            // character '5'.
            if (7 <= key && key < 17) {
                // KEYCODE_0..KEYCODE_9 map to '0'..'9'
                char digit = (char) (keyEvent.getKeyCode() + 41);
                ClockPanelKt.onDigitEntered(pinEntryOpen, this.$focusRequested$delegate, this.$repeatCount$delegate, pinDigits, this.$scope, this.$pendingSubmitDigits$delegate, this.$pinBuffer$delegate, this.$needsInitialSetup$delegate, deleting, digit);
                handled = true;
            } else if (key == 67) {
                // Code 67 is the Android delete key; it removes the last digit through
                // ClockPanelKt.deleteLastDigit and is reported as handled, as number keys are.
                ClockPanelKt.deleteLastDigit(this.$focusRequested$delegate, this.$repeatCount$delegate, pinDigits);
                handled = true;
            }
            bool = handled;
        } else {
            // With PIN entry closed, a key that the D-pad stage did not consume returns false.
            bool = Boolean.FALSE;
        }
        return bool;
    }
}
