/*
 * Moves focus into the pane once the parent centre is unlocked (kind 0), one frame after the PIN
 * screen has made way for it: DialogFocusEffect's step with no dialog open.
 */
package app.quiz3;

public final class UnlockFocusEffect extends DialogFocusEffect {
    public UnlockFocusEffect(O.a0_2 unlocked, f0.s_2 contentFocus, M3.c_2 continuation, int kind) {
        super(false, unlocked, contentFocus, continuation);
    }
}
