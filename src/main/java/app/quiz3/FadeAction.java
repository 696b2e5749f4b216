/*
 * Focus moves of the subject chip: every kind (0 to 5, for the chip's focus, scroll and select
 * targets on the cloud and the local tile) moves focus to the captured requester, when it is on
 * screen.
 */
package app.quiz3;

import androidx.compose.ui.focus.FocusRequester;

public final class FadeAction implements W3.a_2 {
    public final FocusRequester requester;

    public FadeAction(FocusRequester requester, int kind) {
        this.requester = requester;
    }

    @Override
    public final Object b() {
        try {
            requester.requestFocus();
        } catch (RuntimeException ignored) {
            // the target is not on screen
        }
        return H3.n_2.a;
    }
}
