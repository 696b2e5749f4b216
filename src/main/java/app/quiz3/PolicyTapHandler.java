/*
 * The tap on the PIN screen's recovery text: while the screen takes the tap (enabled), it runs
 * onTap (the recovery or setup flow).
 */
package app.quiz3;

import androidx.compose.ui.input.pointer.TapGestureHandler;

public final class PolicyTapHandler implements TapGestureHandler {
    public final boolean enabled;
    public final W3.a_2 onTap;

    public PolicyTapHandler(boolean enabled, W3.a_2 onTap) {
        this.enabled = enabled;
        this.onTap = onTap;
    }

    /** One tap on the text. */
    public final Object onTap() {
        return enabled ? onTap.b() : H3.n_2.a;
    }
}
