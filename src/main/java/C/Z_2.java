/*
 * Key handler of the parent centre's duration picker (kind 5): on a key press, up and right raise
 * the minutes (onAdjust +1), down and left lower them (onAdjust -1), and select or enter confirms
 * (onConfirm). The picker consumes those keys; every other key passes.
 */
package C;

import android.view.KeyEvent;

public final class Z_2 implements W3.c_2 {
    public final W3.c_2 onAdjust;
    public final W3.a_2 onConfirm;

    public Z_2(W3.c_2 onAdjust, int kind, W3.a_2 onConfirm) {
        this.onAdjust = onAdjust;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object a(Object arg) {
        KeyEvent event = ((r0.b_2) arg).a;
        int code = event.getKeyCode();
        boolean handled = code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_RIGHT
                || code == KeyEvent.KEYCODE_DPAD_DOWN || code == KeyEvent.KEYCODE_DPAD_LEFT
                || code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER;
        if (!handled || event.getAction() != KeyEvent.ACTION_DOWN) {
            return handled;
        }
        if (code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_RIGHT) {
            onAdjust.a(1);
        } else if (code == KeyEvent.KEYCODE_DPAD_DOWN || code == KeyEvent.KEYCODE_DPAD_LEFT) {
            onAdjust.a(-1);
        } else {
            onConfirm.b();
        }
        return Boolean.TRUE;
    }
}
