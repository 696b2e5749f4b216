/*
 * The pointer-input handler of a keypad key: kind 2 runs onClick for each tap on the key. It is kept
 * on the key's node; the D-pad and number keys reach the same actions through the dialog's key
 * handler.
 */
package widgets;

import androidx.compose.ui.input.pointer.TapGestureHandler;

public final class TapHandler implements TapGestureHandler {
    public final W3.a_2 onClick;

    public TapHandler(W3.a_2 onClick, int kind) {
        this.onClick = onClick;
    }

    /** One tap on the key. */
    public final Object onTap() {
        return onClick.b();
    }
}
