/*
 * Turns hardware key presses into changes of shared Compose state for three input screens, and the
 * constructor used sets which one through variant: a digit entry (the initial PIN setup, through
 * PinScreens.typeInitialPinDigit and ComponentsKt.onBackspace), a
 * letter-slot puzzle handled by PuzzleScreens, and a PIN pad handled by FamilyScreensKt. All three
 * reuse the same fields, but stageState, extra and action hold different types per variant and are
 * cast inside the matching branch of invoke. invoke unwraps the native Android KeyEvent and
 * returns a Boolean saying whether the key was consumed, while the called handlers read and write
 * the shared MutableState objects themselves. Variants 0 and 1 act only when the repeat count is
 * zero, except for the puzzle's DEL key, and the PIN variant never checks the repeat count.
 */
package app.quiz3;

import W3.Function0;
import W3.Function1;
import X3.Intrinsics;
import android.view.KeyEvent;
import app.quiz2.LetterSlots;
import quiz.QuizItem;
import r0.c_2;

public final class KeyEventHandler2 implements Function1 {
    /**
     * Set by the constructor (0 digit entry, 1 letter puzzle, 2 PIN pad) and picks the branch of
     * invoke; the variant-0 and variant-2 constructors take the same number of arguments and are
     * told apart only by parameter order and the type of the last parameter.
     */
    public final int variant;
    /**
     * Read as a Boolean: in variant 0 true blocks all input, in variant 1 true lets Enter submit
     * even with empty slots, and in variant 2 true consumes only BACK.
     */
    public final O.a0_2 flagState;
    /**
     * Holds a Number stage in variant 0 (input is accepted only below 3), a LetterSlots in variant
     * 1 and a ViewMode in variant 2.
     */
    public final O.a0_2 stageState;
    public final O.a0_2 textState;
    /**
     * A MutableState in variants 0 and 2, and the QuizItem passed to submitAnswer in variant 1.
     */
    public final Object extra;
    public final h4.x_2 scope;
    public final O.a0_2 resultState;
    /**
     * A MutableState in variant 0, and a Function0 in variants 1 and 2.
     */
    public final Object action;

    /**
     * Builds the letter-puzzle handler (variant 1); onCancel is run by cancelEntry when Escape
     * (key code 111) is pressed.
     */
    public KeyEventHandler2(O.a0_2 flagState, O.a0_2 stageState, O.a0_2 textState, QuizItem quizItem, h4.x_2 scope, O.a0_2 resultState, Function0 onCancel) {
        this.variant = 1;
        this.flagState = flagState;
        this.stageState = stageState;
        this.textState = textState;
        this.extra = quizItem;
        this.scope = scope;
        this.resultState = resultState;
        this.action = onCancel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                KeyEvent keyEvent = ((r0.KeyEvent) obj).nativeKeyEvent;
                Intrinsics.e("event", keyEvent);
                O.a0_2 flagState = this.flagState;
                // Nothing is consumed while flagState is true or the stage has reached 3, and only
                // first events for which c_2.F returns 2 are considered; every other event returns
                // FALSE and stays unconsumed.
                if (!(Boolean) flagState.getValue()) {
                    O.a0_2 stageState = this.stageState;
                    if (((Number) stageState.getValue()).intValue() < 3 && c_2.F(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                        int keyCode = keyEvent.getKeyCode();
                        boolean handled = true;
                        // KEYCODE_0..KEYCODE_9 map to the characters '0'..'9'
                        if (7 <= keyCode && keyCode < 17) {
                            O.a0_2 extraState = (O.a0_2) this.extra;
                            O.a0_2 actionState = (O.a0_2) this.action;
                            // Shifts the key code into ASCII, e.g. KEYCODE_5 is 12, and 12 + 41 =
                            // 53, the character '5'.
                            char digit = (char) (keyEvent.getKeyCode() + 41);
                            PinScreens.typeInitialPinDigit(this.flagState, stageState, this.textState, this.resultState, extraState, actionState, digit);
                        } else if (keyCode == 67) {
                            // Key code 67 (KEYCODE_DEL) goes to ComponentsKt.onBackspace; any
                            // other key on this path returns false.
                            ComponentsKt.onBackspace(flagState, stageState, this.textState, this.resultState);
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                return Boolean.FALSE;
            }
            case 1: {
                KeyEvent keyEvent = ((r0.KeyEvent) obj).nativeKeyEvent;
                Intrinsics.e("event", keyEvent);
                QuizItem quizItem = (QuizItem) this.extra;
                Function0 onCancel = (Function0) this.action;
                int keyCode = keyEvent.getKeyCode();
                O.a0_2 slotsState = this.stageState;
                boolean handled = false;
                int submitAllowed;
                // submitAllowed ends as 0 only for an Enter key (66 or 160) while flagState is
                // false and every entry of letters is null, e.g. [null, null] runs off the end and
                // yields 0, while [null, 'A'] breaks at index 1 and falls through to 1; any other
                // key gets 1.
                slotCheck: {
                    // Enter keys only submit when at least one slot is filled
                    if ((keyCode == 66 || keyCode == 160) && !(Boolean) this.flagState.getValue()) {
                        Character[] letters = ((LetterSlots) slotsState.getValue()).letters;
                        int length = letters.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                submitAllowed = 0;
                                break slotCheck;
                            }
                            if (letters[index] != null) {
                                break;
                            }
                            index++;
                        }
                    }
                    submitAllowed = 1;
                }
                // When c_2.F returns 1, no state changes: the event is reported as consumed only
                // for the keys the other branch acts on (space, Escape, either Enter, DEL or a
                // letter from typedLetter), and Enter on all-empty slots stays unconsumed.
                if (c_2.F(keyEvent) == 1) {
                    int upKeyCode = keyEvent.getKeyCode();
                    if ((upKeyCode == 62 || upKeyCode == 111 || upKeyCode == 160 || upKeyCode == 66 || upKeyCode == 67
                            || PuzzleScreens.typedLetter(keyEvent) != null) && submitAllowed != 0) {
                        handled = true;
                    }
                } else if (c_2.F(keyEvent) == 2) {
                    // Key codes are tested in a fixed order (space 62, Escape 111, Enter 160/66,
                    // DEL 67, then letters), so typedLetter is consulted only for keys that
                    // matched none of these.
                    int downKeyCode = keyEvent.getKeyCode();
                    O.a0_2 textState = this.textState;
                    if (downKeyCode != 62) {
                        if (downKeyCode != 111) {
                            if (downKeyCode != 160 && downKeyCode != 66) {
                                if (downKeyCode != 67) {
                                    Character letter = PuzzleScreens.typedLetter(keyEvent);
                                    if (letter != null) {
                                        char charValue = letter;
                                        if (keyEvent.getRepeatCount() == 0) {
                                            // A letter is entered only on the first event, but
                                            // repeats still return true, so a held key is consumed
                                            // without typing again.
                                            PuzzleScreens.enterLetter(textState, slotsState, charValue);
                                        }
                                        handled = true;
                                    }
                                } else {
                                    // DEL has no repeat-count check, so holding it calls
                                    // deleteLetter on every repeat.
                                    PuzzleScreens.deleteLetter(textState, slotsState);
                                    handled = true;
                                }
                            } else if (submitAllowed != 0) {
                                // Enter with every slot empty is left unconsumed and submits
                                // nothing; the last argument to submitAnswer is always false here.
                                if (keyEvent.getRepeatCount() == 0) {
                                    PuzzleScreens.submitAnswer(quizItem, scope, textState, slotsState, this.resultState, false);
                                }
                                handled = true;
                            }
                        } else {
                            if (keyEvent.getRepeatCount() == 0) {
                                PuzzleScreens.cancelEntry(onCancel, textState);
                            }
                            handled = true;
                        }
                    } else {
                        if (keyEvent.getRepeatCount() == 0) {
                            // Space is inserted through insertSpace on the first event only, and
                            // repeats are still reported as consumed.
                            PuzzleScreens.insertSpace(textState, slotsState);
                        }
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                KeyEvent keyEvent = ((r0.KeyEvent) obj).nativeKeyEvent;
                Intrinsics.e("event", keyEvent);
                Boolean result;
                // PIN-pad variant: only events for which c_2.F returns 2 are examined, and the
                // repeat count is never checked, so a held digit key calls appendDigit on every
                // repeat.
                if (c_2.F(keyEvent) == 2) {
                    O.a0_2 flagState = this.flagState;
                    boolean locked = (Boolean) flagState.getValue();
                    boolean handled = false;
                    pinInput: {
                        // While flagState is true, BACK (key code 4) is consumed without any state
                        // change, and every other key returns false.
                        if (locked) {
                            if (keyEvent.getKeyCode() == 4) {
                                handled = true;
                            }
                        } else {
                            O.a0_2 modeState = this.stageState;
                            ViewMode mode = (ViewMode) modeState.getValue();
                            O.a0_2 resultState = this.resultState;
                            O.a0_2 textState = this.textState;
                            ViewMode pin = ViewMode.PIN;
                            // BACK on the PIN view returns to ViewMode.LIST, sets the typed text
                            // to an empty string and sets the result to null, so the PIN view is
                            // left with no typed input and no result.
                            if (mode == pin && keyEvent.getKeyCode() == 4) {
                                modeState.setValue(ViewMode.LIST);
                                textState.setValue("");
                                resultState.setValue(null);
                                handled = true;
                            } else {
                                if ((ViewMode) modeState.getValue() == pin) {
                                    int keyCode = keyEvent.getKeyCode();
                                    // KEYCODE_0..KEYCODE_9 map to the characters '0'..'9'
                                    if (7 <= keyCode && keyCode < 17) {
                                        O.a0_2 extraState = (O.a0_2) this.extra;
                                        Function0 onDone = (Function0) this.action;
                                        char digit = (char) (keyEvent.getKeyCode() + 41);
                                        // Uses the same mapping as variant 0 (key code 7 gives
                                        // '0'), hands extraState, the scope and onDone to
                                        // FamilyScreensKt.appendDigit, and breaks out of pinInput
                                        // so the DEL test is skipped.
                                        FamilyScreensKt.appendDigit(flagState, modeState, this.textState, resultState, extraState, scope, onDone, digit);
                                        handled = true;
                                        break pinInput;
                                    }
                                }
                                // DEL on the PIN view goes to PinScreenKt.eraseDigit; in any
                                // mode other than PIN, only BACK-free paths remain and every key
                                // returns false.
                                if ((ViewMode) modeState.getValue() == pin && keyEvent.getKeyCode() == 67) {
                                    PinScreenKt.eraseDigit(flagState, textState, resultState);
                                    handled = true;
                                }
                            }
                        }
                    }
                    result = handled;
                } else {
                    result = Boolean.FALSE;
                }
                return result;
            }
        }
    }

    /**
     * Builds the PIN-pad handler (variant 2); stageState must hold a ViewMode, and onDone is
     * passed on to FamilyScreensKt.appendDigit.
     */
    public KeyEventHandler2(O.a0_2 flagState, O.a0_2 stageState, O.a0_2 textState, O.a0_2 resultState, O.a0_2 extraState, h4.x_2 scope, Function0 onDone) {
        this.variant = 2;
        this.flagState = flagState;
        this.stageState = stageState;
        this.textState = textState;
        this.resultState = resultState;
        this.extra = extraState;
        this.scope = scope;
        this.action = onDone;
    }

    /**
     * Builds the digit-entry handler (variant 0); stageState must hold a Number, and extraState
     * and actionState are both passed to PinScreens.typeInitialPinDigit (the scope is not needed there).
     */
    public KeyEventHandler2(O.a0_2 flagState, O.a0_2 stageState, O.a0_2 textState, O.a0_2 resultState, h4.x_2 scope, O.a0_2 extraState, O.a0_2 actionState) {
        this.variant = 0;
        this.flagState = flagState;
        this.stageState = stageState;
        this.textState = textState;
        this.resultState = resultState;
        this.scope = scope;
        this.extra = extraState;
        this.action = actionState;
    }
}
