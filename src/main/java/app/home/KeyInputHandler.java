/*
 * Turns hardware key presses into text or code entry, and the branch depends on kind. Kind 0 works
 * with KeyMapping. When keyboardActive is TRUE, it sends mapped characters through
 * KeyMapping.dispatch; otherwise digit and delete keys edit textState directly. Kind 1 sends
 * digits and delete to ComponentsKt's code-entry helpers, but only while keyboardActive is false.
 * The returned Boolean tells the caller whether the key was consumed.
 */
package app.home;

import android.view.KeyEvent;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.input.KeyEventWrapper;
import app.input.ResultUtils;
import app.jvm.Intrinsics;
import app.quiz3.ComponentsKt;
import app.runtime.MutableState;
import text.regex.StringUtils;

import java.util.Map;

public final class KeyInputHandler implements SuspendFunction1 {

    /**
     * Picks the branch in invoke and is set only by the constructors: 0 for the LockScreenMode
     * form and 1 for the all-MutableState form. Any value other than 0 runs the default branch.
     */
    public final int kind;
    public final MutableState keyboardActive;
    public final MutableState textState;
    public final MutableState selectionState;
    public final MutableState modeState;
    /**
     * handlerState and onKey change type with kind. For kind 0 they are a LockScreenMode and a
     * SuspendFunction0; for kind 1 both are MutableState. invoke casts them to match.
     */
    public final Object handlerState;
    public final Object onKey;

    public KeyInputHandler(MutableState keyboardActive, MutableState textState, LockScreenMode lockScreenMode, SuspendFunction0 onKey, MutableState selectionState, MutableState modeState) {
        this.kind = 0;
        this.keyboardActive = keyboardActive;
        this.textState = textState;
        this.handlerState = lockScreenMode;
        this.onKey = onKey;
        this.selectionState = selectionState;
        this.modeState = modeState;
    }

    /**
     * The argument order differs from the kind-0 constructor: selectionState and modeState come
     * before handlerState and onKey. In this kind textState holds a Number, not a String.
     */
    public KeyInputHandler(MutableState keyboardActive, MutableState textState, MutableState selectionState, MutableState modeState, MutableState handlerState, MutableState onKey) {
        this.kind = 1;
        this.keyboardActive = keyboardActive;
        this.textState = textState;
        this.selectionState = selectionState;
        this.modeState = modeState;
        this.handlerState = handlerState;
        this.onKey = onKey;
    }

    @Override // app.garden.funcs.SuspendFunction1
    public Object invoke(Object wrapper) {
        switch (this.kind) {
            case 0: {
                LockScreenMode lockScreenMode = (LockScreenMode) this.handlerState;
                KeyEvent event = ((KeyEventWrapper) wrapper).event;
                Intrinsics.checkNotNullParameter("e", event);
                int keyCode = event.getKeyCode();
                MutableState mutableState = this.keyboardActive;
                Boolean handled = Boolean.TRUE;
                // areEqual compares against TRUE, so a null or FALSE flag falls to the else
                // branches instead of throwing.
                if (Intrinsics.areEqual(mutableState.getValue(), handled)) {
                    Character ch = (Character) ((Map) KeyMapping.map).get(keyCode);
                    // A key with no mapping is declined unless it is code 23 or 66 (DPAD_CENTER or
                    // ENTER). Those two are still reported handled, although nothing is dispatched
                    // for them because ch is null.
                    if (ch == null && keyCode != 23 && keyCode != 66) {
                        handled = Boolean.FALSE;
                    } else if (r0.c_2.F(event) == 2 && event.getRepeatCount() == 0 && ch != null) {
                        KeyMapping.dispatch(ch, this.textState, this.selectionState, this.modeState, mutableState, (SuspendFunction0) this.onKey, lockScreenMode);
                    }
                } else if (r0.c_2.F(event) == 2 && mutableState.getValue() != null) {
                    boolean consumed = true;
                    if (7 <= keyCode && keyCode < 17) {
                        // KEYCODE_0..KEYCODE_9 become the characters '0'..'9'
                        keyCode += 41;
                        KeyMapping.dispatch((char) keyCode, this.textState, this.selectionState, this.modeState, mutableState, (SuspendFunction0) this.onKey, lockScreenMode);
                    } else if (keyCode == 67) {
                        // KEYCODE_DEL removes the last character
                        MutableState textState = this.textState;
                        textState.setValue(StringUtils.dropLast(1, (String) textState.getValue()));
                    } else {
                        consumed = false;
                    }
                    // The value is autoboxed. Any key other than a digit or delete, such as a
                    // letter, returns false to the caller.
                    handled = consumed;
                } else {
                    handled = Boolean.FALSE;
                }
                return handled;
            }
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) wrapper).event;
                Intrinsics.checkNotNullParameter("event", keyEvent);
                MutableState mutableState2 = this.keyboardActive;
                // Kind 1 acts only while keyboardActive is false. The value is unboxed, so a null
                // there throws NullPointerException.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    MutableState mutableState3 = this.textState;
                    // The Number in textState must be below 2, so 0 and 1 pass. Only the first
                    // action-2 event of a press counts, so held keys never repeat.
                    if (((Number) mutableState3.getValue()).intValue() < 2 && r0.c_2.F(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                        int keyCode2 = keyEvent.getKeyCode();
                        boolean consumed = true;
                        if (7 <= keyCode2 && keyCode2 < 17) {
                            MutableState handlerState = (MutableState) this.handlerState;
                            MutableState onKey = (MutableState) this.onKey;
                            // KEYCODE_0..KEYCODE_9 become the characters '0'..'9'
                            char digit = (char) (keyEvent.getKeyCode() + 41);
                            // Every state is passed in so onCodeDigitEntered can update them
                            // together. For example, code 9 plus 41 gives 50, the character '2'.
                            ComponentsKt.onCodeDigitEntered(this.keyboardActive, mutableState3, this.selectionState, this.modeState, handlerState, onKey, digit);
                        } else if (keyCode2 == 67) {
                            ComponentsKt.onBackspace(mutableState2, mutableState3, this.selectionState, this.modeState);
                        } else {
                            consumed = false;
                        }
                        return consumed;
                    }
                }
                // Reached when the flag is true, the counter is 2 or more, or the event is a
                // repeat or has another action.
                return Boolean.FALSE;
            }
        }
    }
}
