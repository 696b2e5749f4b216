/*
 * Serves two callbacks from one class, chosen by the constructor that built it. The handleKey form
 * (type 0) turns Android KeyEvents into PIN entry: digit keys and delete edit the PIN through
 * PinScreenKt, and the back key invokes onSubmit. In the same form, the D-pad moves a selection
 * over an on-screen keypad, and keys in blockedKeys press the selected cell. The other form (type
 * 1) takes a Character and forwards it to FamilyScreensKt.appendMemberPinDigit. Both forms bind
 * the shared fields to different constructor arguments, so stateHolder holds a W3.c_2 callback in
 * type 0 and an O.a0_2 in type 1.
 */
package app.quiz3;

import android.view.KeyEvent;

import app.flow.TvUtils;

public final class PolicyVerifyPinDialogKeyHandler extends X3.h_2 implements W3.c_2 {
    public final int type;
    public final O.a0_2 pinState;
    public final O.a0_2 digitsState;
    public final O.a0_2 cursorState;
    public final O.a0_2 selectionState;
    public final Object stateHolder;
    public final h4.x_2 scope;
    public final W3.a_2 onSubmit;

    /**
     * In the type 1 form, the five state arguments fill pinState, digitsState, cursorState,
     * selectionState and stateHolder in that order. The action becomes onSubmit and is later
     * passed on as the approve callback.
     */
    public PolicyVerifyPinDialogKeyHandler(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, h4.x_2 coroutineScope, W3.a_2 function0) {
        super(1, X3.i_2.class, "type", "SubjectSwitchOverlay$type(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function0;C)V", 0);
        this.type = 1;
        this.pinState = mutableState;
        this.digitsState = mutableState2;
        this.cursorState = mutableState3;
        this.selectionState = mutableState4;
        this.stateHolder = mutableState5;
        this.scope = coroutineScope;
        this.onSubmit = function0;
    }

    /**
     * The type 0 form takes its arguments in a different order, with the action first and
     * selectionState last. stateHolder here receives the W3.c_2 callback that appendDigit is
     * given.
     */
    public PolicyVerifyPinDialogKeyHandler(W3.a_2 function0, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, h4.x_2 coroutineScope, W3.c_2 function1, O.a0_2 mutableState4) {
        super(1, X3.i_2.class, "handleKey", "PolicyVerifyPinDialog$handleKey$257(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroid/view/KeyEvent;)Z", 0);
        this.type = 0;
        this.onSubmit = function0;
        this.pinState = mutableState;
        this.digitsState = mutableState2;
        this.cursorState = mutableState3;
        this.scope = coroutineScope;
        this.stateHolder = function1;
        this.selectionState = mutableState4;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.type) {
            case 0:
                KeyEvent event = (KeyEvent) obj;
                X3.j_2.e("p0", event);
                W3.c_2 stateCallback = (W3.c_2) this.stateHolder;
                O.a0_2 pinState = this.pinState;
                // The locked status is read once, before the key is examined, and it gates only
                // the back key below.
                boolean pinScreenLocked = PinScreenKt.isLocked(pinState);
                int keyCode = event.getKeyCode();
                W3.a_2 onSubmit = this.onSubmit;
                // Key code 4 is KEYCODE_BACK, and every other key takes this branch.
                if (keyCode != 4) {
                    int keyCode2 = event.getKeyCode();
                    O.a0_2 digitsState = this.digitsState;
                    O.a0_2 cursorState = this.cursorState;
                    h4.x_2 coroutineScope = this.scope;
                    // KEYCODE_0..KEYCODE_9 map to '0'..'9'
                    if (7 <= keyCode2 && keyCode2 <= 16) {
                        // Only the first ACTION_DOWN (action 0, repeat count 0) appends, so
                        // holding a digit enters it once, while releases and repeats are still
                        // consumed. For example, KEYCODE_5 is 12, which gives (12 - 7) + 48 = 53,
                        // the character '5'.
                        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                            PinScreenKt.appendDigit(pinState, digitsState, cursorState, coroutineScope, stateCallback, onSubmit, (char) ((event.getKeyCode() - 7) + 48));
                        }
                        return true;
                    }
                    // KEYCODE_DEL (67) skips all of this and goes to the erase step at the end.
                    if (event.getKeyCode() != 67) {
                        // Any event other than ACTION_DOWN, such as a key release, is consumed
                        // only if its key is in PinScreenKt.allowedKeys. For any other key it
                        // returns false.
                        if (event.getAction() != 0) {
                            return PinScreenKt.allowedKeys.contains(event.getKeyCode());
                        }
                        int keyCode3 = event.getKeyCode();
                        O.a0_2 selectionState = this.selectionState;
                        // Codes 19 to 22 are DPAD_UP, DPAD_DOWN, DPAD_LEFT and DPAD_RIGHT.
                        if (keyCode3 == 19 || keyCode3 == 20 || keyCode3 == 21 || keyCode3 == 22) {
                            // D-pad moves the focus over the keypad: cells 0..8 form a 3x3 grid, the bottom row is 12, 10, 11
                            int intValue = ((Number) selectionState.getValue()).intValue();
                            // The value 7 is kept only for Up from cell 10. Every other path
                            // assigns target explicitly.
                            int target = 7;
                            switch (event.getKeyCode()) {
                                case 19:
                                    // Up moves cells in rows two and three one row up (for example
                                    // 4 -> 1) and leaves the top row in place. From the bottom
                                    // row, 12, 10 and 11 go to 6, 7 and 8.
                                    if (3 <= intValue && intValue < 9) {
                                        target = intValue - 3;
                                        break;
                                    }
                                    if (intValue >= 0 && intValue < 3) {
                                        target = intValue;
                                        break;
                                    }
                                    if (intValue == 12) {
                                        target = 6;
                                        break;
                                    }
                                    if (intValue == 10) {
                                        break;
                                    }
                                    if (intValue == 11) {
                                        target = 8;
                                        break;
                                    }
                                    target = intValue;
                                    break;
                                case 20:
                                    // Down moves the top two rows one row down (for example 2 ->
                                    // 5), and the third row maps 6 -> 12, 7 -> 10 and 8 -> 11. The
                                    // bottom row and unknown values stay where they are.
                                    if (intValue >= 0 && intValue < 6) {
                                        target = intValue + 3;
                                        break;
                                    }
                                    if (intValue == 6) {
                                        target = 12;
                                        break;
                                    }
                                    if (intValue == 7) {
                                        target = 10;
                                        break;
                                    }
                                    if (intValue == 8) {
                                        target = 11;
                                        break;
                                    }
                                    target = intValue;
                                    break;
                                case 21:
                                    // Left moves one cell left within a grid row unless the cell
                                    // is already in the first column (index % 3 == 0). On the
                                    // bottom row it goes 11 -> 10 -> 12, and 12 stays.
                                    if (intValue >= 0 && intValue < 9 && intValue % 3 > 0) {
                                        target = intValue - 1;
                                        break;
                                    }
                                    if (intValue == 11) {
                                        target = 10;
                                        break;
                                    }
                                    if (intValue == 10) {
                                        target = 12;
                                        break;
                                    }
                                    target = intValue;
                                    break;
                                case 22:
                                    // Right moves one cell right unless the cell is in the last
                                    // column (index % 3 == 2). On the bottom row it goes 12 -> 10
                                    // -> 11, and 11 stays.
                                    if (intValue >= 0 && intValue < 9 && intValue % 3 < 2) {
                                        target = intValue + 1;
                                        break;
                                    }
                                    if (intValue == 12) {
                                        target = 10;
                                        break;
                                    }
                                    if (intValue == 10) {
                                        target = 11;
                                        break;
                                    }
                                    target = intValue;
                                    break;
                                default:
                                    target = intValue;
                                    break;
                            }
                            // The state is written and the move sound played only when the target
                            // differs. A press into an edge is therefore silent but still
                            // consumed.
                            if (target != ((Number) selectionState.getValue()).intValue()) {
                                selectionState.setValue(target);
                                TvUtils.playMoveSound();
                            }
                            return true;
                        }
                        // Non-D-pad keys that are not in blockedKeys are returned unconsumed. Keys
                        // that are in blockedKeys press the selected keypad cell.
                        if (!PinScreenKt.blockedKeys.contains(keyCode3)) {
                            return false;
                        }
                        // On a repeat, or while pinState holds true, the press does nothing but is
                        // still consumed.
                        if (event.getRepeatCount() == 0 && !((Boolean) pinState.getValue()).booleanValue()) {
                            TvUtils.playSelectSound();
                            int intValue2 = ((Number) selectionState.getValue()).intValue();
                            // Grid cells map to digits by adding 49, so cell 0 gives '1' (48 + 1)
                            // and cell 8 gives '9'. Cell 10 gives '0', 11 erases, 12 invokes
                            // onSubmit, and any other value, such as 9, only plays the sound.
                            if (intValue2 >= 0 && intValue2 < 9) {
                                PinScreenKt.appendDigit(pinState, digitsState, cursorState, coroutineScope, stateCallback, onSubmit, (char) (((Number) selectionState.getValue()).intValue() + 49));
                            } else if (intValue2 == 10) {
                                PinScreenKt.appendDigit(pinState, digitsState, cursorState, coroutineScope, stateCallback, onSubmit, '0');
                            } else if (intValue2 == 11) {
                                PinScreenKt.eraseDigit(pinState, digitsState, cursorState);
                            } else if (intValue2 == 12) {
                                onSubmit.b();
                            }
                        }
                        return true;
                    }
                    // Delete erases one digit per physical press and ignores auto-repeat.
                    if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                        PinScreenKt.eraseDigit(pinState, digitsState, cursorState);
                    }
                    return true;
                }
                // Back invokes onSubmit on its first down event unless isLocked reported true, and
                // the key is consumed in every case.
                if (event.getAction() == 0 && event.getRepeatCount() == 0 && !pinScreenLocked) {
                    onSubmit.b();
                }
                return true;
            default:
                // In the type 1 path obj must be a Character. The cast of stateHolder to O.a0_2
                // relies on the type 1 constructor having stored a state there.
                char charValue = ((Character) obj).charValue();
                O.a0_2 stateHolder = (O.a0_2) this.stateHolder;
                h4.x_2 scope = this.scope;
                W3.a_2 onApprove = this.onSubmit;
                FamilyScreensKt.appendMemberPinDigit(this.pinState, this.digitsState, this.cursorState, this.selectionState, stateHolder, scope, onApprove, charValue);
                return H3.n_2.a;
        }
    }
}
