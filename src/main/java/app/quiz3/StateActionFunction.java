/*
 * Wraps one of six input handlers in a no-argument function that a screen can pass as a callback.
 * The first constructor sets kind 0 to 4 and passes super a name and a signature string picked by
 * that kind. The second constructor always sets kind 5 and stores a ClipPlayer where the other
 * kinds keep a state holder. Calling b() switches on kind: kinds 0 and 5 edit the state holders
 * directly, and kinds 1 to 4 hand all four holders to a helper in ComponentsKt or FamilyScreensKt.
 * Every branch returns H3.n_2.a.
 */
package app.quiz3;

import app.quiz2.ClipPlayer;

// Function reference that runs a screen's erase, back or playback handler, chosen by kind.
public final class StateActionFunction extends X3.h_2 implements W3.a_2 {
    /**
     * Selects the branch in b(): values 0 to 4 come only from the first constructor, and 5 only
     * from the second.
     */
    public final int kind;
    /**
     * Kind 5 reuses these fields with other types, as the casts in b() show: busy holds a
     * QuizPhase, attemptCount a Boolean and pinText a byte array.
     */
    public final O.a0_2 busy;
    public final O.a0_2 attemptCount;
    public final O.a0_2 pinText;
    /**
     * Held as Object because kinds 0 to 4 store a state holder here and kind 5 stores the
     * ClipPlayer, so each branch of b() must cast it back to the type its constructor stored.
     */
    public final Object resetTarget;

    public StateActionFunction(O.a0_2 busy, O.a0_2 attemptCount, O.a0_2 pinText, O.a0_2 resetTarget, int kind) {
        // Kind 4 gets the name backToList and every other kind gets erase; kind 0 matches none of
        // the tests and falls through to the last signature string.
        super(0, X3.i_2.class, kind == 4 ? "backToList" : "erase", kind == 1
                ? "PolicyRecoveryScreen$erase(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V"
                : kind == 2
                ? "PolicySetupScreen$erase(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V"
                : kind == 3
                ? "CloudSubjectSwitchOverlay$erase$109(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V"
                : kind == 4
                ? "CloudSubjectSwitchOverlay$backToList(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V"
                : "PhoneInitialPinDialog$erase(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        this.busy = busy;
        this.attemptCount = attemptCount;
        this.pinText = pinText;
        this.resetTarget = resetTarget;
    }

    public StateActionFunction(ClipPlayer player, O.a0_2 busy, O.a0_2 attemptCount, O.a0_2 pinText) {
        super(0, X3.i_2.class, "togglePlayback", "ReadAloudPracticeBlock$togglePlayback(Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 5;
        this.resetTarget = player;
        this.busy = busy;
        this.attemptCount = attemptCount;
        this.pinText = pinText;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                // Input is refused while busy is true or once attemptCount reaches 2, so after two
                // attempts the text stays as it is.
                O.a0_2 resetTarget = (O.a0_2) this.resetTarget;
                // Drops the last entered character while input is still allowed.
                if (!(Boolean) this.busy.getValue() && ((Number) attemptCount.getValue()).intValue() < 2) {
                    O.a0_2 pinText = this.pinText;
                    // Empty text is left alone, so resetTarget is cleared only when the text was
                    // actually changed.
                    if (((String) pinText.getValue()).length() > 0) {
                        pinText.setValue(f4.h_2.t0(1, (String) pinText.getValue()));
                        resetTarget.setValue(null);
                    }
                }
                return H3.n_2.a;
            }
            case 1: {
                O.a0_2 resetTarget = (O.a0_2) this.resetTarget;
                // Kinds 1 to 4 pass the four holders in the same order, busy first and resetTarget
                // last, so any change to a helper's parameter order must be matched here.
                ComponentsKt.trimLeadingCharOnCheck(this.busy, attemptCount, this.pinText, resetTarget);
                return H3.n_2.a;
            }
            case 2: {
                O.a0_2 resetTarget = (O.a0_2) this.resetTarget;
                ComponentsKt.onBackspace(this.busy, attemptCount, this.pinText, resetTarget);
                return H3.n_2.a;
            }
            case 3: {
                O.a0_2 resetTarget = (O.a0_2) this.resetTarget;
                FamilyScreensKt.deletePinDigit(this.busy, attemptCount, this.pinText, resetTarget);
                return H3.n_2.a;
            }
            case 4: {
                O.a0_2 resetTarget = (O.a0_2) this.resetTarget;
                FamilyScreensKt.resetPinFields(this.busy, attemptCount, this.pinText, resetTarget);
                return H3.n_2.a;
            }
            default: {
                ClipPlayer player = (ClipPlayer) this.resetTarget;
                O.Q0_2 busy = this.busy;
                // Playback is toggled only in the RESULT or FAILED phase; in any other phase the
                // call changes nothing.
                if (((QuizPhase) busy.getValue()) == QuizPhase.RESULT || ((QuizPhase) busy.getValue()) == QuizPhase.FAILED) {
                    // A true value stops playback; otherwise the stored bytes are played, and a
                    // null array skips the call.
                    if ((Boolean) attemptCount.getValue()) {
                        player.stopPlayback();
                    } else {
                        byte[] value = (byte[]) this.pinText.getValue();
                        if (value != null) {
                            player.playWav(value);
                        }
                    }
                }
                return H3.n_2.a;
            }
        }
    }
}
