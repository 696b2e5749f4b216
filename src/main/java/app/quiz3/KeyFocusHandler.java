/*
 * Preview key handler of the home date chip's clock: on a key press, right moves focus to the
 * identity chip beside the clock (only while that chip is shown) and down to the target below the
 * panel, when the panel was given one. Those moves consume the key; every other key passes.
 */
package app.quiz3;

import android.view.KeyEvent;

public final class KeyFocusHandler implements W3.c_2 {
    public final boolean chipShown;
    public final f0.s_2 chipTarget;
    public final f0.s_2 belowTarget;

    public KeyFocusHandler(boolean chipShown, f0.s_2 chipTarget, f0.s_2 belowTarget) {
        this.chipShown = chipShown;
        this.chipTarget = chipTarget;
        this.belowTarget = belowTarget;
    }

    @Override
    public final Object a(Object arg) {
        KeyEvent event = ((r0.b_2) arg).a;
        f0.s_2 target;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && chipShown) {
            target = chipTarget;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            target = belowTarget;
        } else {
            return Boolean.FALSE;
        }
        if (target == null) {
            return Boolean.FALSE;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            try {
                target.requestFocus();
            } catch (RuntimeException ignored) {
                // the target is not on screen
            }
        }
        return Boolean.TRUE;
    }
}
