/*
 * Handles key events by requesting focus on D-pad presses and reporting whether the event was
 * consumed. With reverseDirection set, left is always consumed. Down first tries onLeft and moves
 * on to onDown only if that request yields an H3.i_2. Without reverseDirection, down goes straight
 * to onDown. Every other key returns FALSE, and any Throwable from a focus request is caught
 * instead of being thrown.
 */
package app.quiz3;

import android.view.KeyEvent;

public final class KeyNavigationHandler implements W3.c_2 {
    public final boolean reverseDirection;
    public final f0.s_2 onLeft;
    public final f0.s_2 onDown;

    public KeyNavigationHandler(boolean z, f0.s_2 requester, f0.s_2 requester2) {
        this.reverseDirection = z;
        this.onLeft = requester;
        this.onDown = requester2;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent event = ((r0.b_2) obj).a;
        X3.j_2.e("event", event);
        int keyCode = event.getKeyCode();
        // 21 = DPAD_LEFT, 20 = DPAD_DOWN; only a first key-down (type 2) moves focus
        if (this.reverseDirection && keyCode == 21) {
            if (r0.c_2.F(event) == 2 && event.getRepeatCount() == 0) {
                try {
                    f0.s_2.b(this.onLeft);
                } catch (Throwable th) {
                    r0.c_2.r(th);
                }
            }
            // Returns TRUE for repeats and releases as well, even though focus is requested only
            // on the first press.
            return Boolean.TRUE;
        }
        if (keyCode != 20) {
            return Boolean.FALSE;
        }
        if (r0.c_2.F(event) == 2 && event.getRepeatCount() == 0) {
            if (this.reverseDirection) {
                Object result;
                try {
                    f0.s_2.b(this.onLeft);
                    result = H3.n_2.a;
                } catch (Throwable th2) {
                    result = r0.c_2.r(th2);
                }
                // Only a result that is an H3.i_2 lets control continue to onDown. Any other
                // result returns TRUE right here.
                if (!(result instanceof H3.i_2)) {
                    return Boolean.TRUE;
                }
            }
            f0.s_2 requester = this.onDown;
            // onDown may be null. In that case a down press is still reported as TRUE, but no
            // focus request is made.
            if (requester != null) {
                try {
                    f0.s_2.b(requester);
                } catch (Throwable th3) {
                    r0.c_2.r(th3);
                }
            }
        }
        return Boolean.TRUE;
    }
}
