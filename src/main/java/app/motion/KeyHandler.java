/*
 * The about screen's licence text key handler (kind 1, FilmSupport.aboutLicenseRow): D-pad up and
 * down scroll the text by scrollStep (a ScrollStepTask launched in scope, kept inside the scroll
 * range); every other key is left to the focus system.
 */
package app.motion;

import android.view.KeyEvent;

import app.quiz3.ScrollStepTask;

public final class KeyHandler implements W3.c_2 {
    public final o.g0_2 scrollState;
    public final h4.x_2 scope;
    public final float scrollStep;

    public KeyHandler(o.g0_2 scrollState, h4.x_2 scope, float scrollStep, int kind) {
        this.scrollState = scrollState;
        this.scope = scope;
        this.scrollStep = scrollStep;
    }

    @Override
    public final Object a(Object event) {
        KeyEvent keyEvent = ((r0.b_2) event).a;
        int keyCode = keyEvent.getKeyCode();
        // Only up (19) and down (20) are handled, each press (key down, r0.c_2.F == 2) one step.
        if (keyCode != 19 && keyCode != 20) {
            return Boolean.FALSE;
        }
        if (r0.c_2.F(keyEvent) == 2) {
            h4.z_2.t(scope, null, new ScrollStepTask(scrollState, scrollStep, null, keyCode == 19 ? 0 : 1), 3);
        }
        return Boolean.TRUE;
    }
}
